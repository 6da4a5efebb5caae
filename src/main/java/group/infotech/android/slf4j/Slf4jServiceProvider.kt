package group.infotech.android.slf4j

import org.slf4j.ILoggerFactory
import org.slf4j.IMarkerFactory
import org.slf4j.helpers.BasicMarkerFactory
import org.slf4j.helpers.NOPMDCAdapter
import org.slf4j.spi.MDCAdapter
import org.slf4j.spi.SLF4JServiceProvider

/** SLF4J's binding to the app's loggers: LoggerFactory gets the factory that [Slf4jManager] sets up as the app starts. */
public class Slf4jServiceProvider : SLF4JServiceProvider {
  private val markerFactory = BasicMarkerFactory()
  private val mdcAdapter = NOPMDCAdapter()

  override fun getLoggerFactory(): ILoggerFactory = Slf4jManager.getInstance()
  override fun getMarkerFactory(): IMarkerFactory = markerFactory
  override fun getMDCAdapter(): MDCAdapter = mdcAdapter
  override fun getRequestedApiVersion(): String = "2.0.99"
  override fun initialize() {}
}
