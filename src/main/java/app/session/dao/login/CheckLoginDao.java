package app.session.dao.login;

import g.f.e.d0.c;

/**
 * Both codes stay 0 until set.
 */
public final class CheckLoginDao {

    @c("code")
    public int code = 0;
    @c("code_auth")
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

    /**
     * Integer.hashCode returns the value itself, so code 2 and codeAuth 3 give 2 * 31 + 3 = 65.
     */
    public int hashCode() {
        return (Integer.hashCode(this.code) * 31) + Integer.hashCode(this.codeAuth);
    }

    public String toString() {
        return g.c.b.a.a.a(g.c.b.a.a.a("CheckLoginDao(code=").append(this.code).append(", codeAuth="), this.codeAuth, ")");
    }


}
