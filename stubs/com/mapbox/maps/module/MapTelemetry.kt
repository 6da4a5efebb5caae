// Stand-in for com.mapbox.maps.module.MapTelemetry (Mapbox Maps SDK v10, not served): the telemetry module type the
// app's NoopTelemetry implements; nothing calls it.
package com.mapbox.maps.module

interface MapTelemetry
