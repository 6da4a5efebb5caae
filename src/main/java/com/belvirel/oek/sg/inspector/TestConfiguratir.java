/*
 * Configures an HTTP client builder with a DNS resolver that pins two host names to one fixed
 * address and sends every other name to the system resolver.
 */
package com.belvirel.oek.sg.inspector;

import group.infotech.android.httpclient.HttpClientConfigurator;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public final class TestConfiguratir implements HttpClientConfigurator {
    @Override
    public void configure(OkHttpClient.Builder builder) {
        // Captured before the builder's resolver is replaced, so the fallback stays the system
        // resolver.
        Dns dns = Dns.SYSTEM;
        Map overrideHosts = MapsKt.mapOf(TuplesKt.to("api-test.inspector.example", "203.0.113.10"), TuplesKt.to("api.inspector.example", "203.0.113.10"));
        // Resolves the listed hosts to fixed addresses and everything else through the system resolver.
        builder.dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                // Matching is an exact string lookup on the host name, so a name that differs in
                // case, or has a trailing dot, misses and falls through to the system resolver.
                String str = (String) overrideHosts.get(hostname);
                if (str != null) {
                    List<InetAddress> listOf = CollectionsKt.listOf(InetAddress.getByName(str));
                    if (listOf != null) {
                        return listOf;
                    }
                }
                return dns.lookup(hostname);
            }
        });
    }
}
