/*
 * Builds LoginManagerImpl for dependency injection. create stores one provider per dependency.
 * Each get call resolves the scope, database, both keyed step maps and the storage afresh, then
 * hands them to newInstance, which only calls the constructor. The ScopeMetadata carries no scope
 * name.
 */
package group.infotech.mp.login

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import group.infotech.android.kv.KeyValueStorage
import group.infotech.android.sqlite.SQLiteSimpleDatabase

import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class LoginManagerImpl_Factory(
  private val scope: Provider<CoroutineScope>,
  private val db: Provider<SQLiteSimpleDatabase>,
  private val loginSteps: Provider<Set<LoginStep>>,
  private val loginStepsOrdered: Provider<Map<Int, javax.inject.Provider<LoginStep>>>,
  private val logoutSteps: Provider<Set<LogoutStep>>,
  private val logoutStepsOrdered: Provider<Map<Int, javax.inject.Provider<LogoutStep>>>,
  private val keyValueStorage: Provider<KeyValueStorage>,
) : Factory<LoginManagerImpl> {
  /**
   * The two step sets are passed on as providers rather than resolved, so each set is only read
   * when LoginManagerImpl calls get on it. The other five values are fetched here, once per call.
   */
  public override fun `get`(): LoginManagerImpl = newInstance(scope.`get`(), db.`get`(), loginSteps, loginStepsOrdered.`get`(), logoutSteps, logoutStepsOrdered.`get`(), keyValueStorage.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      scope: Provider<CoroutineScope>,
      db: Provider<SQLiteSimpleDatabase>,
      loginSteps: Provider<Set<LoginStep>>,
      loginStepsOrdered: Provider<Map<Int, javax.inject.Provider<LoginStep>>>,
      logoutSteps: Provider<Set<LogoutStep>>,
      logoutStepsOrdered: Provider<Map<Int, javax.inject.Provider<LogoutStep>>>,
      keyValueStorage: Provider<KeyValueStorage>,
    ): LoginManagerImpl_Factory = LoginManagerImpl_Factory(scope, db, loginSteps,
        loginStepsOrdered, logoutSteps, logoutStepsOrdered, keyValueStorage)

    // Takes already resolved values, apart from the two step-set providers, and forwards them in
    // constructor order, so it can build the manager without the factory.
    public fun newInstance(
      scope: CoroutineScope,
      database: SQLiteSimpleDatabase,
      loginSteps: Provider<Set<LoginStep>>,
      loginStepsOrdered: Map<Int, javax.inject.Provider<LoginStep>>,
      logoutSteps: Provider<Set<LogoutStep>>,
      logoutStepsOrdered: Map<Int, javax.inject.Provider<LogoutStep>>,
      storage: KeyValueStorage,
    ): LoginManagerImpl = LoginManagerImpl(scope, database, loginSteps, loginStepsOrdered,
        logoutSteps, logoutStepsOrdered, storage)
  }
}
