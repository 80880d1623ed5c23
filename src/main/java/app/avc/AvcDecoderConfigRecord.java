/*
 * Holds the fields of an AVC decoder configuration record and converts it to and from bytes: the
 * ByteBuffer constructor parses it, getSize predicts its encoded length and write serialises it.
 * All three walk one layout in one order: four header bytes, a packed length-size byte, a packed
 * sequence-set count byte, length-prefixed sequence sets, a one-byte picture-set count with its
 * length-prefixed entries, then an optional extension block. That block is used only when hasExts
 * is true and avcProfileIndication is 100, 110, 122 or 144, so any change to that test must be
 * made in all three places.
 */
package app.avc;

import org.mp4parser.tools.IsoTypeWriter;
import org.mp4parser.tools.IsoTypeReader;
import org.mp4parser.boxes.iso14496.part1.objectdescriptors.BitWriterBuffer;
import org.mp4parser.boxes.iso14496.part1.objectdescriptors.BitReaderBuffer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AvcDecoderConfigRecord {
    public int configurationVersion;
    public int avcProfileIndication;
    public int profileCompatibility;
    public int avcLevelIndication;
    public int lengthSizeMinusOne;
    public List<byte[]> sequenceParameterSets = new ArrayList<byte[]>();
    public List<byte[]> pictureParameterSets = new ArrayList<byte[]>();
    /**
     * Defaults to true, so a record built with the no-arg constructor writes the extension block
     * for the listed profiles. Parsing clears it when fewer than 4 bytes follow the picture
     * parameter sets.
     */
    public boolean hasExts = true;
    public int chromaFormat = 1;
    public int bitDepthLumaMinus8 = 0;
    public int bitDepthChromaMinus8 = 0;
    public List<byte[]> sequenceParameterSetExtensions = new ArrayList<byte[]>();
    /**
     * Reserved bits kept beside each packed field so that a parsed record is written back with the
     * same bits. 63 fills all 6 bits before lengthSizeMinusOne, and 7 fills all 3 bits before the
     * set count.
     */
    public int lengthSizeMinusOnePaddingBits = 63;
    public int sequenceParameterSetPaddingBits = 7;
    public int chromaFormatPaddingBits = 31;
    public int bitDepthLumaMinus8PaddingBits = 31;
    public int bitDepthChromaMinus8PaddingBits = 31;

    public AvcDecoderConfigRecord() {
    }

    /**
     * Returns the byte count that write produces, so callers can size the buffer first. The 6
     * covers the four header bytes plus the two packed bytes, and each parameter set adds 2 length
     * bytes plus its data. Example: one 10-byte sequence set and one 4-byte picture set with
     * profile 66 give 6 + 12 + 1 + 6 = 25.
     */
    public long getSize() {
        long size = 6;
        Iterator<byte[]> iterator = this.sequenceParameterSets.iterator();

        byte[] pictureParameterSetEntry;
        while (iterator.hasNext()) {
            pictureParameterSetEntry = iterator.next();
            size += (long) (2 + pictureParameterSetEntry.length);
        }

        // The one-byte picture parameter set count.
        ++size;
        iterator = this.pictureParameterSets.iterator();

        while (iterator.hasNext()) {
            pictureParameterSetEntry = iterator.next();
            size += (long) (2 + pictureParameterSetEntry.length);
        }

        // High profiles carry chroma format, bit depths and the extension count (4 bytes)
        if (this.hasExts && (this.avcProfileIndication == 100 || this.avcProfileIndication == 110 || this.avcProfileIndication == 122 || this.avcProfileIndication == 144)) {
            // The chroma format byte, the luma depth byte, the chroma depth byte and the extension
            // count byte.
            size += 4L;
            iterator = this.sequenceParameterSetExtensions.iterator();

            while (iterator.hasNext()) {
                pictureParameterSetEntry = iterator.next();
                size += (long) (2 + pictureParameterSetEntry.length);
            }
        }

        return size;
    }

    /**
     * Writes from the buffer's current position in the same order getSize counts, so the buffer
     * needs at least getSize() bytes remaining.
     */
    public void write(ByteBuffer bb) {
        IsoTypeWriter.writeUInt8(bb, this.configurationVersion);
        IsoTypeWriter.writeUInt8(bb, this.avcProfileIndication);
        IsoTypeWriter.writeUInt8(bb, this.profileCompatibility);
        IsoTypeWriter.writeUInt8(bb, this.avcLevelIndication);
        BitWriterBuffer bw = new BitWriterBuffer(bb);
        // The 6+2 and 3+5 bit groups each fill a whole byte, which keeps the later byte-wise
        // writes aligned.
        bw.writeBits(this.lengthSizeMinusOnePaddingBits, 6);
        bw.writeBits(this.lengthSizeMinusOne, 2);
        bw.writeBits(this.sequenceParameterSetPaddingBits, 3);
        // The count has five bits, so at most 31 sequence parameter sets fit. Each entry's length
        // goes out as an unsigned 16-bit value.
        bw.writeBits(this.sequenceParameterSets.size(), 5);
        Iterator<byte[]> iterator = this.sequenceParameterSets.iterator();

        byte[] pictureParameterSetEntry;
        while (iterator.hasNext()) {
            pictureParameterSetEntry = iterator.next();
            IsoTypeWriter.writeUInt16(bb, pictureParameterSetEntry.length);
            bb.put(pictureParameterSetEntry);
        }

        IsoTypeWriter.writeUInt8(bb, this.pictureParameterSets.size());
        iterator = this.pictureParameterSets.iterator();

        while (iterator.hasNext()) {
            pictureParameterSetEntry = iterator.next();
            IsoTypeWriter.writeUInt16(bb, pictureParameterSetEntry.length);
            bb.put(pictureParameterSetEntry);
        }

        // This is the same condition used by getSize and the parser, and keeping all three
        // identical is what keeps the size and the layout in agreement.
        if (this.hasExts && (this.avcProfileIndication == 100 || this.avcProfileIndication == 110 || this.avcProfileIndication == 122 || this.avcProfileIndication == 144)) {
            BitWriterBuffer extensionWriter = new BitWriterBuffer(bb);
            extensionWriter.writeBits(this.chromaFormatPaddingBits, 6);
            extensionWriter.writeBits(this.chromaFormat, 2);
            extensionWriter.writeBits(this.bitDepthLumaMinus8PaddingBits, 5);
            extensionWriter.writeBits(this.bitDepthLumaMinus8, 3);
            extensionWriter.writeBits(this.bitDepthChromaMinus8PaddingBits, 5);
            extensionWriter.writeBits(this.bitDepthChromaMinus8, 3);
            IsoTypeWriter.writeUInt8(bb, this.sequenceParameterSetExtensions.size());
            Iterator<byte[]> extensionIterator = this.sequenceParameterSetExtensions.iterator();

            while (extensionIterator.hasNext()) {
                byte[] sequenceParameterSetExtensionEntry = extensionIterator.next();
                IsoTypeWriter.writeUInt16(bb, sequenceParameterSetExtensionEntry.length);
                bb.put(sequenceParameterSetExtensionEntry);
            }

        }
    }

    @Override
    public String toString() {
        return "AvcDecoderConfigurationRecord{configurationVersion=" + this.configurationVersion + ", avcProfileIndication=" + this.avcProfileIndication + ", profileCompatibility=" + this.profileCompatibility + ", avcLevelIndication=" + this.avcLevelIndication + ", lengthSizeMinusOne=" + this.lengthSizeMinusOne + ", hasExts=" + this.hasExts + ", chromaFormat=" + this.chromaFormat + ", bitDepthLumaMinus8=" + this.bitDepthLumaMinus8 + ", bitDepthChromaMinus8=" + this.bitDepthChromaMinus8 + ", lengthSizeMinusOnePaddingBits=" + this.lengthSizeMinusOnePaddingBits + ", numberOfSequenceParameterSetsPaddingBits=" + this.sequenceParameterSetPaddingBits + ", chromaFormatPaddingBits=" + this.chromaFormatPaddingBits + ", bitDepthLumaMinus8PaddingBits=" + this.bitDepthLumaMinus8PaddingBits + ", bitDepthChromaMinus8PaddingBits=" + this.bitDepthChromaMinus8PaddingBits + '}';
    }

    /**
     * Reads fields in the order write emits them, and sizes each parameter set array exactly from
     * its 16-bit length prefix.
     */
    public AvcDecoderConfigRecord(ByteBuffer bb) {
        this.configurationVersion = IsoTypeReader.readUInt8(bb);
        this.avcProfileIndication = IsoTypeReader.readUInt8(bb);
        this.profileCompatibility = IsoTypeReader.readUInt8(bb);
        this.avcLevelIndication = IsoTypeReader.readUInt8(bb);
        BitReaderBuffer br = new BitReaderBuffer(bb);
        this.lengthSizeMinusOnePaddingBits = br.readBits(6);
        this.lengthSizeMinusOne = br.readBits(2);
        this.sequenceParameterSetPaddingBits = br.readBits(3);
        // Tells how many length-prefixed sequence parameter sets follow, from 0 to 31.
        int numberOfSequenceParameterSets = br.readBits(5);

        long numberOfPictureParameterSets;
        for (numberOfPictureParameterSets = 0; numberOfPictureParameterSets < (long) numberOfSequenceParameterSets; ++numberOfPictureParameterSets) {
            byte[] sequenceParameterSetNALUnit = new byte[IsoTypeReader.readUInt16(bb)];
            bb.get(sequenceParameterSetNALUnit);
            this.sequenceParameterSets.add(sequenceParameterSetNALUnit);
        }

        // The loop variable is reused here to hold the one-byte picture parameter set count, from
        // 0 to 255.
        numberOfPictureParameterSets = IsoTypeReader.readUInt8(bb);

        long counter;
        for (counter = 0; counter < numberOfPictureParameterSets; ++counter) {
            byte[] pictureParameterSetNALUnit = new byte[IsoTypeReader.readUInt16(bb)];
            bb.get(pictureParameterSetNALUnit);
            this.pictureParameterSets.add(pictureParameterSetNALUnit);
        }

        // With fewer than 4 bytes left, the extension block cannot be present in full, so it is
        // treated as absent and write will skip it too.
        if (bb.remaining() < 4) {
            this.hasExts = false;
        }

        // Example: profile 100 with 8 trailing bytes reads the three packed bytes, then a count
        // and that many length-prefixed extensions.
        if (this.hasExts && (this.avcProfileIndication == 100 || this.avcProfileIndication == 110 || this.avcProfileIndication == 122 || this.avcProfileIndication == 144)) {
            BitReaderBuffer extensionReader = new BitReaderBuffer(bb);
            this.chromaFormatPaddingBits = extensionReader.readBits(6);
            this.chromaFormat = extensionReader.readBits(2);
            this.bitDepthLumaMinus8PaddingBits = extensionReader.readBits(5);
            this.bitDepthLumaMinus8 = extensionReader.readBits(3);
            this.bitDepthChromaMinus8PaddingBits = extensionReader.readBits(5);
            this.bitDepthChromaMinus8 = extensionReader.readBits(3);

            // Counts down from the one-byte extension count, so a count of 0 leaves the list
            // empty.
            for (counter = IsoTypeReader.readUInt8(bb); counter > 0L; --counter) {
                byte[] sequenceParameterSetExtension = new byte[IsoTypeReader.readUInt16(bb)];
                bb.get(sequenceParameterSetExtension);
                this.sequenceParameterSetExtensions.add(sequenceParameterSetExtension);
            }
        } else {
            // -1 lies outside what the two- and three-bit fields can hold (0 to 3, 0 to 7), so it
            // marks that the record carried no chroma format or bit depths.
            this.chromaFormat = -1;
            this.bitDepthChromaMinus8 = -1;
            this.bitDepthLumaMinus8 = -1;
        }

    }
}
