/*
 * Gson target for a Facebook profile reply, mapping id, name and email onto three strings that
 * default to empty. Equality requires all three to match. hashCode folds them with a
 * multiply-by-31 scheme and counts a null field as 0.
 */
package app.session.dao.login;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookDao {


    @SerializedName("id") public String userId = "";
    @SerializedName("name") public String userName = "";
    @SerializedName("email") public String userEmail = "";


    public boolean equals(Object other) {

        if (this != other) {
            if (other instanceof FacebookDao) {
                FacebookDao facebookDao = (FacebookDao) other;
                if (Intrinsics.areEqual((Object) this.userId, (Object) facebookDao.userId)) {
                    if (Intrinsics.areEqual((Object) this.userName, (Object) facebookDao.userName)) {
                        if (Intrinsics.areEqual((Object) this.userEmail, (Object) facebookDao.userEmail)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }

    }

    public int hashCode() {
        String str = this.userId;
        int i = 0;
        // Empty strings hash to 0, so an instance with all defaults hashes to 0. An id of "a"
        // alone gives 97 * 31 * 31 = 93217.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.userName;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.userEmail;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return i + hashCode;
    }

    public String toString() {
        return new StringBuilder("FacebookDao(id=").append(this.userId).append(", name=").append(this.userName).append(", email=").append(this.userEmail).append(")").toString();

    }
}
