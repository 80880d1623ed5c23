// Backend stand-in (see Backend): the object storage the app's OSS SDK uploads to. The STS settings
// name the bucket "oss"; with the endpoint at this server the SDK addresses objects path-style, as
// /oss/<objectKey> (presigned public URLs leave the bucket out: /<objectKey>). Answers PutObject, the multipart upload calls (initiate, upload part, complete,
// abort) and GET / HEAD of stored objects, which is also where presigned read URLs resolve.
package com.velrilia.ll.backend;

import com.velrilia.ll.backend.Backend.Raw;
import com.velrilia.ll.backend.Backend.Req;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ObjectStore {

    private ObjectStore() {
    }

    static final String BUCKET = "oss";
    private static final String XML = "application/xml";

    /** Where a stored object is read back. */
    static String url(State s, String key) {
        return s.baseUrl + BUCKET + "/" + key;
    }

    static void register(Backend b) {
        // Path-style requests (/oss/<key>), and the bucket-less form the SDK builds for presigned
        // public URLs on a non-OSS host (/<key>); the latter only after every other route.
        for (String path : new String[]{"/" + BUCKET + "/**", "/**"}) {
            b.on("PUT", path, ObjectStore::put);
            b.on("POST", path, ObjectStore::post);
            b.on("GET", path, ObjectStore::get);
            b.on("DELETE", path, r -> {
                // Aborting an uploadId that does not exist still answers 204 here, where OSS
                // answers 404 NoSuchUpload.
                if (r.q("uploadId") != null) r.state.uploads.remove(r.q("uploadId"));
                else r.state.objects.remove(r.var("**"));
                return new Raw(204, XML, new byte[0]);
            });
        }
    }

    static Object get(Req r) {
        State.StoredObject o = r.var("**").startsWith("api/") ? null : r.state.objects.get(r.var("**"));
        if (o == null) return error(404, "NoSuchKey", "The specified key does not exist.");
        // Any Range header is ignored and the whole object comes back with 200, whereas OSS serves
        // the requested byte range.
        return new Raw(200, o.type, o.bytes).header("ETag", etag(o.bytes));
    }

    static Object put(Req r) {
        if (r.var("**").startsWith("api/")) return error(404, "NoSuchKey", "No such route.");
        String uploadId = r.q("uploadId");
        if (uploadId != null) {
            TreeMap<Integer, byte[]> parts = r.state.uploads.get(uploadId);
            if (parts == null) return error(404, "NoSuchUpload", "The specified upload does not exist.");
            parts.put(r.qi("partNumber", 1), r.raw);
            return new Raw(200, XML, new byte[0]).header("ETag", etag(r.raw));
        }
        String type = r.header("Content-Type");
        State.StoredObject o = new State.StoredObject(type == null ? "application/octet-stream" : type, r.raw);
        r.state.objects.put(r.var("**"), o);
        return new Raw(200, XML, new byte[0]).header("ETag", etag(r.raw)).header("x-oss-request-id", r.state.hex(12));
    }

    static Object post(Req r) {
        String key = r.var("**");
        if (key.startsWith("api/")) return error(404, "NoSuchKey", "No such route.");
        if (r.query.containsKey("uploads")) {
            String id = r.state.hex(16).toUpperCase();
            r.state.uploads.put(id, new TreeMap<>());
            return xml("<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + esc(key) + "</Key><UploadId>"
                    + id + "</UploadId></InitiateMultipartUploadResult>");
        }
        String uploadId = r.q("uploadId");
        if (uploadId != null) {
            TreeMap<Integer, byte[]> parts = r.state.uploads.remove(uploadId);
            if (parts == null) return error(404, "NoSuchUpload", "The specified upload does not exist.");
            // The request lists the parts to join; parts not listed are dropped.
            Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(r.raw, StandardCharsets.UTF_8));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            boolean listed = false;
            // Only the part numbers are read from the completion body; the part ETags it lists are
            // not checked against the uploaded parts, as OSS checks them.
            while (m.find()) {
                listed = true;
                byte[] part = parts.get(Integer.parseInt(m.group(1)));
                if (part == null) return error(400, "InvalidPart", "One or more of the specified parts could not be found.");
                out.writeBytes(part);
            }
            if (!listed) parts.values().forEach(out::writeBytes);
            byte[] bytes = out.toByteArray();
            String type = r.header("Content-Type");
            r.state.objects.put(key, new State.StoredObject(type == null || type.contains("xml") ? "application/octet-stream" : type, bytes));
            // The ETag here is the MD5 of the joined bytes, unlike OSS, whose ETag for a multipart
            // object is not the content MD5.
            return xml("<CompleteMultipartUploadResult><Location>" + esc(url(r.state, key)) + "</Location><Bucket>" + BUCKET
                    + "</Bucket><Key>" + esc(key) + "</Key><ETag>" + etag(bytes) + "</ETag></CompleteMultipartUploadResult>");
        }
        return error(400, "InvalidRequest", "Unsupported POST.");
    }

    private static Raw xml(String body) {
        return new Raw(200, XML, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8))
                .header("x-oss-request-id", Long.toHexString(System.nanoTime()));
    }

    private static Raw error(int status, String code, String message) {
        return new Raw(status, XML, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>" + Long.toHexString(System.nanoTime()) + "</RequestId></Error>")
                .getBytes(StandardCharsets.UTF_8)).header("x-oss-request-id", Long.toHexString(System.nanoTime()));
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", x));
            return sb.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
