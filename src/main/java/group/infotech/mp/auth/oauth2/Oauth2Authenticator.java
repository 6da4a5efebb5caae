package group.infotech.mp.auth.oauth2;

import kotlin.coroutines.Continuation;

import okhttp3.Request;

public interface Oauth2Authenticator {
    
    interface CodeFlow {
        
        Object authUrl(Continuation<? super String> continuation);
        Object exchangeToken(String code, Continuation<? super Oauth2Token> continuation);
    }
    
    Object requestToken(String login, String password, Continuation<? super Oauth2Token> continuation);
    Object refreshToken(String refreshToken, Continuation<? super Oauth2Token> continuation);
    
    CodeFlow getCodeFlow();
    
    boolean accept(Request request);
}
