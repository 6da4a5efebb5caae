/*
 * Supplies LoginScreen.LoginExceptionTextResolver through Dagger's Factory interface; create()
 * hands out the single shared INSTANCE, while every get() constructs a new resolver through
 * newInstance(), so resolvers are never reused by this factory.
 */
package group.infotech.mp.login.ui;

import dagger.internal.Factory;

public final class LoginScreen_LoginExceptionTextResolver_Factory implements Factory<LoginScreen.LoginExceptionTextResolver> {
  public static final LoginScreen_LoginExceptionTextResolver_Factory INSTANCE = new LoginScreen_LoginExceptionTextResolver_Factory();

  @Override
  public LoginScreen.LoginExceptionTextResolver get() {
    return newInstance();
  }

  public static final LoginScreen_LoginExceptionTextResolver_Factory create() {
    return INSTANCE;
  }

  public static final LoginScreen.LoginExceptionTextResolver newInstance() {
    return new LoginScreen.LoginExceptionTextResolver();
  }
}
