/*
 * Fills a persisted context map after login from the "globalcontext" config entries. InitConstants
 * copies every entry whose value is not a list. InitExpressions turns each list-valued entry into
 * an expression, evaluates the set with the manager passed in, and merges the results. Both steps
 * write through plusAssign, so a key written later replaces the earlier value, and logout clears
 * everything.
 */
package group.infotech.mp.config.globalcontext

import group.infotech.android.kv.KeyValueStorage
import group.infotech.mp.config.globalcontext.persistable.MpContextPersistable
import group.infotech.mp.configs.ConfigStorage
import group.infotech.mp.context.MpContext
import group.infotech.mp.expression.ExpressionManager
import group.infotech.mp.expression.conventions.evaluateToObjectWithSpread
import group.infotech.mp.json.toJsonObject
import group.infotech.mp.login.LoginContext
import group.infotech.mp.login.LoginStep

class GlobalContextConfigManager(storage: KeyValueStorage) :
    MpContextPersistable(storage, "globalcontext"), MpContext {

    class InitConstants(
        private val configStorage: ConfigStorage,
        private val c: GlobalContextConfigManager
    ) : LoginStep {
        override suspend fun onLogin(context: LoginContext) {
            reload()
        }

        fun reload() {
            // Each config value is cast to a map and its entries are flattened; a value that is
            // not a map throws ClassCastException. When two configs share a key, the one met later
            // wins in associateTo, e.g. {a:1, b:[...]} gives a=1 here and leaves b to
            // InitExpressions.
            configStorage
                .extracter("globalcontext", String::toJsonObject)
                .configs.values
                .flatMap { (it as Map<String, Any?>).entries }
                .filter { it.value !is List<*> }
                .let { c += it.associateTo(HashMap()) { e -> e.key to e.value } }
        }

    }

    class InitExpressions(
        private val configStorage: ConfigStorage,
        private val c: GlobalContextConfigManager,
        private val expressionManager: ExpressionManager,
    ) : LoginStep {
        override suspend fun onLogin(context: LoginContext) {
            reload()
        }

        fun reload() {
            configStorage
                .extracter("globalcontext", String::toJsonObject)
                .configs.values
                .flatMap { (it as Map<String, Any?>).entries }
                .filter { it.value is List<*> }
                .associateTo(HashMap()) { it.key to it.value }
                .mapValues { expressionManager.create(it.value) }
                .evaluateToObjectWithSpread(c)
                .let { c += it }
        }

    }

}
