package group.infotech.android.pushservice.di;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class PushComponentKt {
	@NonNull
	public static final PushComponent getDi(@NonNull Context context) {
		return (PushComponent)context.getApplicationContext().getSystemService(PushComponent.class);
	}
}
