/*
 * Supplies the zero-argument function that AccountSession's lazy holder calls to build its shared
 * instance.
 */
package app.session.dao;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountSessionFactory extends Lambda implements Function0 {
    public static final AccountSessionFactory instance = new AccountSessionFactory();

    public AccountSessionFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AccountSession();
    }
}
