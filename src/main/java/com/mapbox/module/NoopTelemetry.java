/*
 * Implements MapTelemetry with methods that do nothing, so every telemetry call on it has no
 * effect.
 */
package com.mapbox.module;

import android.os.Bundle;

import com.mapbox.maps.module.MapTelemetry;

public final class NoopTelemetry implements MapTelemetry {

  public void disableTelemetrySession() {

  }

  public void onAppUserTurnstileEvent() {

  }

  public void onPerformanceEvent(Bundle bundle) {

  }

  public void setDebugLoggingEnabled(boolean b) {

  }

  public void setUserTelemetryRequestState(boolean b) {
  }

  /**
   * Reports success without storing the interval.
   */
  public boolean setSessionIdRotationInterval(int sessionIdRotationInterval) {
    return true;
  }
}
