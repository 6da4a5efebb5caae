package group.infotech.mp.login;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginContext {
   public final Map context;
   public final Function1 reportProgress;
   public final Function2 launchAuth;

   public LoginContext(Map context, Function1 reportProgress, Function2 launchAuth) {
      super();
      this.context = context;
      this.reportProgress = reportProgress;
      this.launchAuth = launchAuth;
   }

   public final Map getContext() {
      return this.context;
   }

   public final Function1 getReportProgress() {
      return this.reportProgress;
   }

   public final Function2 getLaunchAuth() {
      return this.launchAuth;
   }
}
