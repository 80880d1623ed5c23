// Stand-in for RongCloud IMLib (io.rong.message.ImageMessage), which no registry here serves: an
// image message. The local file is uploaded before sending (see io.rong.imlib.ImHttpTransport);
// wire content: {"imageUri": "<remote url>", "isFull": false}.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private static final String TAG = "ImageMessage";

    private Uri thumUri;
    private boolean isFull;

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String uri = json.optString("imageUri", null);
            if (uri != null) {
                setMediaUrl(Uri.parse(uri));
            }
            isFull = json.optBoolean("isFull", false);
        } catch (JSONException e) {
            RLog.e(TAG, "decode", e);
        }
    }

    public ImageMessage(Parcel in) {
        String local = ParcelUtils.readFromParcel(in);
        String remote = ParcelUtils.readFromParcel(in);
        String thumb = ParcelUtils.readFromParcel(in);
        setLocalPath(local == null ? null : Uri.parse(local));
        setMediaUrl(remote == null ? null : Uri.parse(remote));
        thumUri = thumb == null ? null : Uri.parse(thumb);
        isFull = ParcelUtils.readIntFromParcel(in) == 1;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return obtain(thumUri, localUri, false);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        message.isFull = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public Uri getRemoteUri() {
        return getMediaUrl();
    }

    public void setRemoteUri(Uri uri) {
        setMediaUrl(uri);
    }

    public boolean isFull() {
        return isFull;
    }

    @Override
    public byte[] encode() {
        // The library also encodes a Base64 thumbnail under "content". This stub writes only
        // imageUri and isFull, so thumUri never leaves the device. A message decoded through the
        // byte[] constructor always has a null thumUri.
        JSONObject json = new JSONObject();
        try {
            if (getMediaUrl() != null) {
                json.put("imageUri", getMediaUrl().toString());
            }
            json.put("isFull", isFull);
        } catch (JSONException e) {
            RLog.e(TAG, "encode", e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getLocalPath() == null ? null : getLocalPath().toString());
        ParcelUtils.writeToParcel(dest, getMediaUrl() == null ? null : getMediaUrl().toString());
        ParcelUtils.writeToParcel(dest, thumUri == null ? null : thumUri.toString());
        ParcelUtils.writeToParcel(dest, isFull ? 1 : 0);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
