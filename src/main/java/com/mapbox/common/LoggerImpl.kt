package com.mapbox.common

import com.mapbox.base.common.logger.Logger
import com.mapbox.base.common.logger.model.Message
import com.mapbox.base.common.logger.model.Tag

class LoggerImpl : Logger {
    companion object {
        lateinit var delegate: Logger
    }

    // Verbose, debug and info output is not forwarded; only the delegate has to be set.
    fun v(tag: Tag?, log: Message?, other: Throwable?) {
        delegate
    }

    fun d(tag: Tag?, log: Message?, other: Throwable?) {
        delegate
    }

    fun i(tag: Tag?, log: Message?, other: Throwable?) {
        delegate
    }

    override fun w(tag: Tag?, log: Message?, other: Throwable?) {
        delegate.w(tag, log, other)
    }

    override fun e(tag: Tag?, log: Message?, other: Throwable?) {
        delegate.e(tag, log, other)
    }
}
