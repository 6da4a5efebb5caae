package group.infotech.android.activity;

public interface OnBackPressedCallback {

    /**
     * @return true, if the app wants to handle back press,
     *         false if flow should be kept as is
     */
    boolean handleOnBackPressed();
}
