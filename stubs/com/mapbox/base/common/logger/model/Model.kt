// Stand-in for com.mapbox.base.common.logger.model.Message and Tag (Mapbox Base, not served): a log line and its tag.
package com.mapbox.base.common.logger.model

data class Message(val message: String)

data class Tag(val tag: String)
