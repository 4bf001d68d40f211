package app.session.dao;

import n.w.c.j_2;

public final class AccountSessionFactory extends j_2 implements n.w.b.a {
    public static final AccountSessionFactory instance = new AccountSessionFactory();

    public AccountSessionFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AccountSession();
    }
}
