package group.infotech.android.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

public interface ActivityResultManager {
	 @Nullable
	 Object requestResult(@NonNull ActivityResultContract activityContract,
										 @NonNull Object input,
										 @NonNull Continuation $completion);
}
