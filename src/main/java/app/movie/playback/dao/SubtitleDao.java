/*
 * Maps one subtitle track from JSON through Gson, as a language and a URL. The no-arg constructor
 * makes both empty strings, so keys missing from the JSON leave them empty rather than null.
 */
package app.movie.playback.dao;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import support.text.ToStringHelper;

public final class SubtitleDao {
    @SerializedName("lang")
    public String lang;

    @SerializedName("url")
    public String url;

    @Override
    public String toString() {
        return ToStringHelper.build(ToStringHelper.create("SubtitleDao(lang=").append(this.lang).append(", url="), this.url, ")");
    }

    @Override
    public int hashCode() {
        String langValue = this.lang;
        // Multiplies the language hash by 31 and adds the URL hash, with null counted as 0.
        int langHash = (langValue != null ? langValue.hashCode() : 0) * 31;
        String urlValue = this.url;
        return langHash + (urlValue != null ? urlValue.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubtitleDao) {
                SubtitleDao subtitleDao = (SubtitleDao) obj;
                // Tracks are equal only when both the language and the URL match.
                if (Intrinsics.areEqual(this.lang, subtitleDao.lang) && Intrinsics.areEqual(this.url, subtitleDao.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Gson calls this before filling fields, so these values are the fallbacks.
     */
    public SubtitleDao() {
        this.lang = "";
        this.url = "";
    }
}
