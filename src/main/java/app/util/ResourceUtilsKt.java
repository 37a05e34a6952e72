/*
 * Reads the payload from Resource wrappers: both Success and Failure carry data, while any other
 * Resource subtype, or a LiveData with no value yet, yields null.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.obvevia.premarket.models.responseModel.Resource;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResourceUtilsKt {

    @Nullable
    public static final Object getResourceData(@NonNull LiveData liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        // The cast throws ClassCastException if the LiveData holds a value that is not a Resource.
        Resource resource = (Resource) liveData.getValue();
        return resource != null ? getDataOrNull(resource) : null;
    }

    @Nullable
    public static final Object getDataOrNull(@NonNull Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        if (resource instanceof Resource.Success) {
            return ((Resource.Success) resource).getData();
        } else {
            return resource instanceof Resource.Failure ? ((Resource.Failure) resource).getData() : null;
        }
    }
}
