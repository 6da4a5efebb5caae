package group.infotech.android.activity;

import android.app.Activity;

public abstract class AndroidActivityUiComponentKt {
    public static final AndroidActivityComponent di(Activity activity) {
        return (AndroidActivityComponent)activity.getSystemService(AndroidActivityComponent.class);
    }
}
