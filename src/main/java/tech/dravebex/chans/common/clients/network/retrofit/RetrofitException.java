package tech.dravebex.chans.common.clients.network.retrofit;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed Retrofit call, sorted into the kinds the presenters switch on.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        /** An IOException occurred while talking to the server. */
        NETWORK,
        /** A non-2xx HTTP status code was received from the server. */
        HTTP,
        /** An internal error occurred while attempting to execute a request. */
        UNEXPECTED
    }

    private final Kind kind;

    private RetrofitException(String message, Kind kind, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }

    public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
        // The message reads as code, reason phrase, then url, for example 404 Not Found followed
        // by the url. No cause is kept, so getCause() is null.
        return new RetrofitException(response.code() + " " + response.message() + " " + url, Kind.HTTP, null);
    }

    public static RetrofitException networkError(IOException exception) {
        // The message comes from the cause and may be null.
        return new RetrofitException(exception.getMessage(), Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), Kind.UNEXPECTED, exception);
    }

    public Kind getKind() {
        return kind;
    }
}
