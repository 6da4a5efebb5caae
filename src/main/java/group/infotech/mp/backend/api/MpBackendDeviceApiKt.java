package group.infotech.mp.backend.api;

import group.infotech.mp.auth.oauth2.Oauth2Token;

import kotlin.coroutines.Continuation;

public abstract class MpBackendDeviceApiKt {
    
    public static final Object authenticate(MpBackendDeviceApi api, String code, String login, String password, Continuation<? super Oauth2Token> continuation) {
        return api.authenticate(code, new MpBackendDeviceApi.AuthRequest(login, password), continuation);
    }
}
