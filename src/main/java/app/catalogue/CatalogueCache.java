/*
 * Fetches text documents over HTTP and stores each body in a JSON file per URL, together with a
 * saved_at time. loadOrFetch hashes the URL to a file name and a lock stripe and tries the file
 * first. Otherwise it downloads under the semaphore, parses with the caller's DocumentLoader and
 * hands the body to writeCacheFile. writeCacheFile renames a temp file into place and then calls
 * trimCache to bound the directory. The fields are plain Object and are cast to their roles at
 * each use.
 */
package app.catalogue;

import app.http.RequestBuilder;

import app.net.HttpClient;
import app.net.WebUrl;

import calls.HttpCall;

import files.FileMatcher;

import net.HttpResponse;
import net.ResponseBody;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import shared.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Semaphore;

/**
 * The file-backed document cache: first is the directory, second the HTTP client, third the clock,
 * fourth the download semaphore and fifth the lock stripes.
 */
public final class CatalogueCache {

    /**
     * Set only by the constructor: first a File, second an HttpClient, third a WallClock, fourth a
     * Semaphore and fifth an Object[32] of locks. Every use casts back to these types.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    // Selects the role of this instance and how the fields above are used.
    public final int kind;

    /**
     * All five fields are assigned here, and the methods shown never reassign them.
     */
    public CatalogueCache(File dir, HttpClient client, WallClock clock) {
        this.kind = 9;
        // A fair semaphore with three permits limits concurrent downloads, and 32 locks stripe
        // access to cache files by key.
        this.fourth = new Semaphore(3, true);
        // The stripe array starts empty and is filled by the loop below before the constructor
        // returns.
        this.fifth = new Object[32];
        this.first = dir;
        this.second = client;
        this.third = clock;
        // one lock object per bucket of cache keys
        for (int i = 0; i < ((Object[]) this.fifth).length; i++) {
            ((Object[]) this.fifth)[i] = new Object();
        }
    }

    /**
     * Reads the whole stream as UTF-8 and throws once the byte count would pass limit. The check
     * runs before each write, so at most limit bytes are ever buffered.
     */
    public static String readBounded(InputStream inputStream, int limit) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                break;
            }
            // With limit 8, a read of 3 bytes after 6 are buffered throws rather than keeping 9.
            // Exactly limit bytes are accepted, and an empty stream gives an empty string.
            if (byteArrayOutputStream.size() + read > limit) {
                throw new IOException("Catalogue response too large");
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
        return byteArrayOutputStream.toString(StandardCharsets.UTF_8.name());
    }

    /**
     * Serves a document from the on-disk cache or the network. A cache entry under maxFreshAge is
     * returned directly. An entry under maxStaleAge is kept as a fallback when the network fails.
     * Anything older, missing or unreadable is fetched again.
     */
    public Object loadOrFetch(WebUrl url, long maxFreshAge, long maxStaleAge, DocumentLoader documentLoader) throws IOException {
        String address = url.url;
        try {
            // SHA-256 gives a fixed-length, filesystem-safe file name for any URL. Every Java
            // platform must provide it, so the catch below can only be reached by a broken
            // runtime.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(address.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 makes negative bytes print as two hex digits, so -1 becomes
                // "ff" and the key is always 64 characters.
                sb.append(String.format(Locale.ROOT, "%02x", b & 255));
            }
            String key = sb.toString();
            // Masking the sign bit keeps the index non-negative. URLs in the same one of the 32
            // buckets share a lock and are serialized.
            Object lock = ((Object[]) this.fifth)[(key.hashCode() & Integer.MAX_VALUE) % ((Object[]) this.fifth).length];
            // The lock is held across the network fetch. A second caller for the same URL waits,
            // then finds the file just written and skips the download.
            synchronized (lock) {
                // An interrupt that arrived while this thread waited for the lock is reported
                // before any file or network work.
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedIOException();
                }
                File file = new File((File) this.first, key + ".json");
                Object cached = null;
                // age stays Long.MAX_VALUE when the file is missing or unreadable, so both later
                // age tests fail.
                long age = Long.MAX_VALUE;
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        // A cache file over 16 MiB makes readBounded throw. Like a missing file,
                        // bad JSON or a missing saved_at field, this ends in the empty catch below
                        // and leaves cached null.
                        JSONObject entry = (JSONObject) new JSONParser().parse(readBounded(fileInputStream, 16777216));
                        WallClock clock = (WallClock) this.third;
                        Objects.requireNonNull(clock);
                        // The age uses System.currentTimeMillis, the same call writeCacheFile uses
                        // for saved_at.
                        long currentTimeMillis = System.currentTimeMillis();
                        // "saved_at" and "body" must match the names that writeCacheFile stores.
                        age = currentTimeMillis - ((Number) entry.get("saved_at")).longValue();
                        // A negative age, for example after the wall clock moved back, makes the
                        // entry unusable even as a fallback.
                        if (age >= 0 && age <= maxStaleAge) {
                            // The stored body is parsed again by the caller's loader; if that
                            // throws, cached stays null and the network is tried.
                            cached = documentLoader.fetch((String) entry.get("body"));
                        }
                    } catch (Throwable th) {
                        try {
                            fileInputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    // An entry older than maxFreshAge falls through to the network but stays in
                    // cached for the fallback below.
                    if (cached != null && age < maxFreshAge) {
                        fileInputStream.close();
                        return cached;
                    }
                    fileInputStream.close();
                } catch (Exception unused) {
                }
                try {
                    ((Semaphore) this.fourth).acquire();
                    Object fetched;
                    try {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedIOException();
                        }
                        HttpClient client = (HttpClient) second;
                        RequestBuilder requestBuilder = new RequestBuilder();
                        // Only the URL is set; RequestBuilder's defaults give a GET with no body.
                        requestBuilder.first = url;
                        HttpRequest request = new HttpRequest(requestBuilder);
                        Objects.requireNonNull(client);
                        HttpResponse response = new HttpCall(client, request).execute();
                        try {
                            if (!response.successful) {
                                // Any unsuccessful response becomes an HttpStatusException
                                // carrying its code, which the fallback rule below inspects.
                                throw new HttpStatusException(response.code);
                            }
                            ResponseBody body = response.body;
                            if (body == null) {
                                throw new IOException("Empty catalogue response");
                            }
                            // Network bodies are capped at 8 MiB, half the 16 MiB allowed when
                            // reading a cache file. The stored file wraps the body in JSON and so
                            // can be larger.
                            String text = readBounded(body.source().inputStream(), 8388608);
                            // An IOException from the loader, like the too-large and empty-body
                            // errors above, is not an HttpStatusException and so may still fall
                            // back to the stale copy.
                            fetched = documentLoader.fetch(text);
                            // The body is written only after the loader has parsed it, so a body
                            // the loader rejects is never cached.
                            writeCacheFile(file, text);
                        } catch (Throwable th3) {
                            try {
                                response.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                            throw th3;
                        }
                        response.close();
                    } finally {
                        ((Semaphore) this.fourth).release();
                    }
                    // fetched is returned after the finally has released the permit.
                    return fetched;
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag lets callers further up still see the interrupt
                    // once it becomes an InterruptedIOException.
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                } catch (IOException e3) {
                    // An interrupted thread gets the error, not stale data.
                    if (Thread.currentThread().isInterrupted()) {
                        throw e3;
                    }
                    // Stale data is served only for transport errors, 429 or any 5xx status. For
                    // example, a 404 is rethrown while a 503 or a timeout returns the cached copy.
                    if ((!(e3 instanceof HttpStatusException) || ((HttpStatusException) e3).statusCode == 429 || ((HttpStatusException) e3).statusCode >= 500) && cached != null && age <= maxStaleAge) {
                        return cached;
                    }
                    throw e3;
                }
            }
        } catch (NoSuchAlgorithmException e4) {
            throw new AssertionError(e4);
        }
    }

    /**
     * Best-effort cache write. Any IOException is swallowed and leaves the previous entry in
     * place.
     */
    public void writeCacheFile(File file, String body) {
        File dir = (File) this.first;
        File temp = null;
        try {
            // The cache is silently skipped when its directory cannot be created.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            JSONObject entry = new JSONObject();
            WallClock clock = (WallClock) this.third;
            Objects.requireNonNull(clock);
            // saved_at is the write time in epoch milliseconds, which loadOrFetch turns back into
            // the entry's age.
            entry.put("saved_at", System.currentTimeMillis());
            entry.put("body", body);
            // The temp file is created in the cache directory itself, so the rename stays on one
            // filesystem and readers never see a half-written entry.
            temp = File.createTempFile("response-", ".tmp", dir);
            try (FileOutputStream fileOutputStream = new FileOutputStream(temp)) {
                fileOutputStream.write(JSONObject.toJSONString(entry).getBytes(StandardCharsets.UTF_8));
            }
            // If the rename fails, the finally block deletes the temp file and the old entry
            // remains.
            if (temp.renameTo(file)) {
                // Trimming runs only after a successful rename, so a failed write never deletes
                // other entries.
                trimCache();
            }
        } catch (IOException unused) {
        } finally {
            if (temp != null && temp.exists()) {
                temp.delete();
            }
        }
    }

    /**
     * Synchronized because writers from different lock buckets can finish at the same time and
     * trim together.
     */
    public synchronized void trimCache() {
        // Candidate files are chosen by FileMatcher(6). A null listing, as listFiles gives for an
        // unreadable directory, skips trimming.
        File[] listFiles = ((File) this.first).listFiles(new FileMatcher(6));
        if (listFiles == null) {
            return;
        }
        // Oldest first, so the least recently written entries are deleted first.
        Arrays.sort(listFiles, Comparator.comparingLong(new FileLastModified()));
        // total is the byte sum of all listed files before any deletion.
        long total = 0;
        for (File file : listFiles) {
            total += file.length();
        }
        int length = listFiles.length;
        // For example, 100 files of 100 KiB come to about 9.8 MiB, under the size cap, so only the
        // four oldest are deleted to reach 96 files.
        for (File file2 : listFiles) {
            // Deletion stops once there are at most 96 files and at most 32 MiB in total. A file
            // that fails to delete is not subtracted, and the next oldest is tried.
            if (length <= 96 && total <= 33554432) {
                return;
            }
            long fileLength = file2.length();
            if (file2.delete()) {
                total -= fileLength;
                length--;
            }
        }
    }
}
