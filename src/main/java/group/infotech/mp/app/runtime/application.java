/*
 * Builds the default configuration as nested HashMaps, Lists and scalars. ConfigProvider turns the
 * tree into a Typesafe Config, where each map key becomes a path segment, as in accounts.url.
 * Every call builds a fresh tree. Many top-level sections give a url as a bare name. The "stand"
 * section holds per-environment overrides keyed by environment name.
 */
package group.infotech.mp.app.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class application  {

    // Built-in configuration tree, later wrapped into a Config by ConfigProvider
    public static  Map<String, Object> content() {

        // The capacities are only sizing hints. A count below the number of keys put just makes
        // the HashMap resize.
        Map<String, Object> content = new HashMap<String, Object>(15);
        Map pushService  =new HashMap<String, Object>(3); 
        Map slf4j = new HashMap<String, Object>(2);
        Map apkUpdaterVersion = new HashMap<String, Object>(2);
        Map appUpdaterLogin = new HashMap<String, Object>(2);
        Map loginUi = new HashMap<String, Object>(2);
        Map users = new HashMap<String, Object>(6);
        Map logstash = new HashMap<String, Object>(4);
        Map httpClient = new HashMap<String, Object>(2);
        Map accounts = new HashMap<String, Object>(2);
        Map stand = new HashMap<String, Object>(4);
        Map dev = new HashMap<String, Object>(4);
        Map test = new HashMap<String, Object>(4);
        Map testInt = new HashMap<String, Object>(4);
        Map testIntLogstash = new HashMap<String, Object>(2);
        Map devTest = new HashMap<String, Object>(4);
        Map mapSettings = new HashMap<String, Object>(3);
        List headers = new ArrayList<String>(2);


        content.put("code-flow" , Collections.singletonMap("url", "code-flow"));
        // A null value becomes a Config null here. Each stand entry supplies its own
        // push-service.topicPrefix.
        pushService.put("topicPrefix",null);
        pushService.put("url", "push-service");
        pushService.put("defaultTopic","default");
        content.put("push-service", pushService);  

        slf4j.put("level","WARN");
        Map innerSlf4j = Collections.singletonMap("level","ERROR");
        // The inner level sits under the literal key "Map". That gives the path
        // slf4j.logger.Map.level with value ERROR, beside the default slf4j.level of WARN.
        Map slf4jLogger = Collections.singletonMap("Map" ,innerSlf4j);
        slf4j.put("logger",slf4jLogger);
        content.put("slf4j",slf4j );
        Map resourceService = Collections.singletonMap("url", "resources-service");
        content.put("resources-service", resourceService);

        // The list keeps insertion order, so the Config list reads Content-Disposition first and
        // X-Artifactory-Filename second.
        headers.add("Content-Disposition");
        headers.add("X-Artifactory-Filename");        
        apkUpdaterVersion.put("headers" ,headers) ;
        // The doubled backslashes are Java escaping. The pattern matches one to three
        // dot-separated digit groups; in "app-1.0.148.apk", find stops at "1.0.148".
        apkUpdaterVersion.put("regex", "(\\d+\\.)?(\\d+\\.)?(\\d+)");
        Map apkUpdater = Collections.singletonMap("version", apkUpdaterVersion);
        content.put("apk-updater", apkUpdater);

        // Stored as Boolean objects, so Config.getBoolean reads them without string parsing.
        appUpdaterLogin.put("force", false);
        appUpdaterLogin.put("check", true); 
        Map appUpdaterLoginM = Collections.singletonMap("login", appUpdaterLogin);
        content.put("app-updater", appUpdaterLoginM);

        loginUi.put("credentialsRequired", true);
        // Keys containing dots stay single keys in the Config object, so reading one of them by
        // path needs the key quoted.
        users.put("inspector_night@corp.example", "Password");
        users.put("inspector_day@corp.example", "Password"); 
        users.put("user_one@corp.example", "Password");
        users.put("day_team@corp.example", "Password");
        users.put("night_team@corp.example", "Password");
        users.put("user_two@corp.example", "Password");
        loginUi.put("users",users);
        content.put("login-ui", loginUi);

        // Durations such as 10m and 2d, and the size 256m below, are strings that Typesafe Config
        // parses through getDuration and getBytes.
        logstash.put("sendInterval", "10m");
        logstash.put("context", Collections.singletonMap("appName", "sg-inspector"));
        logstash.put("keepLogsFor", "2d");
        logstash.put("url", "https://api.dev.example/mp-backend/device/log");
        content.put("logstash", logstash);

        httpClient.put("cache-size", "256m");
        httpClient.put("callTimeout", "60s");
        content.put("http-client", httpClient);

        // Like code-flow, accounts and filestorage, this url is a bare name. Full addresses appear
        // only in logstash.url and the stand entries.
        content.put("mp-backend" , Collections.singletonMap("url", "mp-backend"));

        accounts.put("clientId", "CLIENT_ID_PLACEHOLDER");
        accounts.put("url", "accounts");
        content.put("accounts", accounts);

        content.put("filestorage", Collections.singletonMap("url", "filestorage"));

        // Each stand entry carries the same four keys: logstash, baseUrl, push-service and
        // app-updater. Their values are shaped like the top-level sections of the same names.
        dev.put("logstash", Collections.singletonMap("context", Collections.singletonMap("tag", "sg-dev")));
        dev.put("baseUrl", "https://api.dev.example");
        dev.put("push-service", Collections.singletonMap("topicPrefix", "release"));
        dev.put("app-updater", Collections.singletonMap("url", "https://updates.dev.example"));
        stand.put("dev",dev );


        test.put("logstash", Collections.singletonMap("context", Collections.singletonMap("tag", "test")));
        test.put("baseUrl", "https://test.example");
        test.put("push-service", Collections.singletonMap("topicPrefix", "test"));
        test.put("app-updater", Collections.singletonMap("url", "https://test.example/inspector/"));
        stand.put("test",test );
        
        testIntLogstash.put("context", Collections.singletonMap("tag", "sg-test"));
        // Unlike the other stands, test-int replaces the logstash url as well as the tag, so its
        // logstash map is built separately with both keys.
        testIntLogstash.put("url", "http://172.16.251.22:1514");
        testInt.put("logstash", testIntLogstash);
        testInt.put("baseUrl", "https://api.release.example");
        testInt.put("push-service", Collections.singletonMap("topicPrefix", "test"));
        testInt.put("app-updater", Collections.singletonMap("url", "https://api.release.example/inspector/"));
        stand.put("test-int",testInt);


        devTest.put("logstash", Collections.singletonMap("context", Collections.singletonMap("tag", "sg-dev-test")));
        devTest.put("baseUrl", "http://api-test.dev.example");
        devTest.put("push-service", Collections.singletonMap("topicPrefix", "release"));
        devTest.put("app-updater", Collections.singletonMap("url", "https://api-test.dev.example/inspector/"));
        stand.put("dev-test",devTest );


        content.put("stand", stand);

        // Stored as a string, so getString returns the dotted value unchanged.
        Map mpConfigs = Collections.singletonMap( "applicationId", "1.0.148");
        content.put("mp-configs", mpConfigs);

        // The 750ms timeout is another duration string. libUrl and styleUrl are plain relative
        // names.
        mapSettings.put("externalResourceLoadTimeout", "750ms");
        mapSettings.put("libUrl", "android-map-lib-10.12.1");
        mapSettings.put("styleUrl", "static/style-mp.json");
        content.put("map", mapSettings);
            
       // The returned map and its HashMaps are mutable, but the singletonMap values reject any
       // change.
       return content;

    }

}
