/*
 * Converts a Retrofit HttpException into another Throwable, guided by a set of candidate exception
 * classes.
 */
package group.infotech.android.httpclient.exception;

import java.io.IOException;
import java.util.Set;

import retrofit2.HttpException;

public interface HttpExceptionMapper {

    public Throwable map(HttpException exception, Set<Class<?>> exceptionClasses) throws IOException;

}
