/*
 * Gson target for a login-check reply holding two integer codes, each 0 when its key is absent.
 * Instances compare and hash by those two values.
 */
package app.session.dao.login;

import com.google.gson.annotations.SerializedName;

public final class CheckLoginDao {

    @SerializedName("code")
    public int code = 0;
    @SerializedName("code_auth")
    public int codeAuth = 0;



    public boolean equals(Object other) {

        if (this != other) {
            if (other instanceof CheckLoginDao) {
                CheckLoginDao checkLoginDao = (CheckLoginDao) other;
                if (this.code == checkLoginDao.code && this.codeAuth == checkLoginDao.codeAuth) {

                    return true;

                }
            }
            return false;
        } else {
            return true;
        }

    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so code 1 and codeAuth 2 hash to 1 * 31 + 2 =
        // 33.
        return (Integer.hashCode(this.code) * 31) + Integer.hashCode(this.codeAuth);
    }

    public String toString() {
        return new StringBuilder("CheckLoginDao(code=").append(this.code).append(", codeAuth=").append(this.codeAuth).append(")").toString();
    }


}
