/*
 * Screen container that shows an error as a TextView filling its parent and reports the error on
 * each buildView() call. The displayed text comes from the UiErrorReporter. The reported exception
 * wraps the original error with the screen code prefixed to its message.
 */
package group.infotech.mp.screen.container;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ErrorScreenContainer extends ScreenContainer {
    public final Throwable e;

    public interface Factory {
        ErrorScreenContainer create(Throwable e);
    }

    public ErrorScreenContainer(Throwable e, ScreenContainer.Dependencies dependencies) {
        super(dependencies);
        this.e = e;
    }

    @Override
    public View buildView() {
        Throwable stackTrace;
        TextView textView = new TextView(getAct());
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        textView.setGravity(17);
        textView.setText(getUiErrorReporter().toUiErrorText(this.e));
        // The new exception keeps the original cause and copies the original stack trace. The
        // report therefore points to where the error was thrown, while the message adds the screen
        // code. For example, code "home" and message "timeout" give "home: timeout".
        stackTrace = new RuntimeException(getScreen().getCode() + ": " + this.e.getMessage(), this.e.getCause());
        stackTrace.setStackTrace(this.e.getStackTrace());
        getUiErrorReporter().reportError(stackTrace);
        return textView;
    }
}
