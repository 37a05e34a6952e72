/*
 * A Glide Key that holds values set for particular Options and falls back to each option's default
 * when none was put. The disk cache key is built by letting each stored option write itself into
 * the digest in map order. Equality and hashing come from the stored map alone.
 */
package image.options;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    /**
     * Glide's CachedHashCodeArrayMap keeps its hash code, so repeated hashCode calls on this key
     * stay cheap.
     */
    private final SimpleArrayMap<Option, Object> values = new CachedHashCodeArrayMap<>();

    private static void applyUpdate(Option option, Object obj, MessageDigest messageDigest) {
        option.update(obj, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only options that were put feed the digest; defaults add nothing.
        for (int i = 0; i < this.values.size(); i++) {
            applyUpdate((Option) this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    public Object get(Option option) {
        // containsKey is checked first so that an explicitly stored null is returned instead of
        // the default.
        return this.values.containsKey(option) ? this.values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        this.values.putAll(options.values);
    }

    public Options put(Option option, Object obj) {
        this.values.put(option, obj);
        return this;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }
        return this.values.equals(((Options) obj).values);
    }

    public int hashCode() {
        return this.values.hashCode();
    }

    public String toString() {
        return "Options{values=" + this.values + "}";
    }
}
