/*
 * Names one option by a non-empty key and pairs it with a default value and an Updater that writes
 * the key bytes and a chosen value into a MessageDigest. Equality and hashing use only the key, so
 * options with the same key count as equal even when their defaults or updaters differ; Options
 * relies on this when it looks up stored values.
 */
package image.options;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option {
    /**
     * Shared updater that leaves the digest unchanged; ofKey and ofKeyValue use it.
     */
    private static final Updater noOpUpdater = new Updater() {
        public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily on the first update, not at construction.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final Object value;
    private final Updater updater;

    public interface Updater {
        void update(byte[] bArr, Object obj, MessageDigest messageDigest);
    }

    private Option(String str, Object obj, Updater updater2) {
        this.key = Preconditions.checkNotEmpty(str);
        this.value = obj;
        this.updater = (Updater) Preconditions.checkNotNull(updater2);
    }

    public static Option of(String str, Object obj, Updater updater2) {
        return new Option(str, obj, updater2);
    }

    private static Updater getNoOpUpdater() {
        return noOpUpdater;
    }

    /**
     * Encodes the key with Key.CHARSET on the first call and reuses that array afterwards.
     */
    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }

    public static Option ofKey(String str) {
        return new Option(str, null, getNoOpUpdater());
    }

    public static Option ofKeyValue(String str, Object obj) {
        return new Option(str, obj, getNoOpUpdater());
    }

    public Object getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        return this.key.equals(((Option) obj).key);
    }

    /**
     * The value given here, not the stored default, is what the updater receives along with the
     * key bytes.
     */
    public void update(Object obj, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), obj, messageDigest);
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
