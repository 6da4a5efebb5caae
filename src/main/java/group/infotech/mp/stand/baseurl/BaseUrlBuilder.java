package group.infotech.mp.stand.baseurl;

import kotlin.text.StringsKt;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class BaseUrlBuilder {
   // Absolute URLs are kept as they are; anything else is appended to the base URL as path segments.
   @NotNull
   public final String asAbsoluteOrAppendToBaseUrl(@NotNull String url, @NotNull BaseUrlConfiguration baseUrlConfiguration) {
      HttpUrl absoluteUrl = HttpUrl.Companion.parse(url);
      String result;
      if (absoluteUrl != null) {
         result = absoluteUrl.toString();
         return StringsKt.trimEnd(result, new char[]{'/'});
      }

      result = HttpUrl.Companion.get(baseUrlConfiguration.getBaseUrl()).newBuilder().addPathSegments(url).build().toString();
      return StringsKt.trimEnd(result, new char[]{'/'});
   }
}
