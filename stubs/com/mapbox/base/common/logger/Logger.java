// Stand-in for com.mapbox.base.common.logger.Logger (Mapbox Base, not served): where the SDK writes its warnings and
// errors; the app's LoggerImpl / MapLoggerImpl implement it.
package com.mapbox.base.common.logger;

import com.mapbox.base.common.logger.model.Message;
import com.mapbox.base.common.logger.model.Tag;

public interface Logger {
    void w(Tag tag, Message msg, Throwable tr);

    void e(Tag tag, Message msg, Throwable tr);
}
