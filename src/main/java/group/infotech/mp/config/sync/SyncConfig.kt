/*
 * Holds a sync setup that a Moshi-generated adapter reads from JSON. Factory hands the class,
 * seven named keys and withContext to InlineExpressionsObjectAdapter.Factory, which uses
 * withContext to build a copy that carries an expression context.
 */
package group.infotech.mp.config.sync

import com.squareup.moshi.JsonClass

import group.infotech.mp.expression.Expression
import group.infotech.mp.expression.InlineExpressionsObjectAdapter
import group.infotech.mp.requestcontainer.RequestContainer

@JsonClass(generateAdapter = true)
class SyncConfig(
	val query: String?,
	val entity: String?,
	val entityId: String?,
	val sync_type: String?,
	val initialDelay: Long = 2000L,
	val request: RequestContainer?,
	val recalculate: List<Recalculate>?,
	val context: Map<String, Expression>?
) {

	/**
	 * Copies every field unchanged and replaces only context. The cast is unchecked, so the keys
	 * are not verified as String here.
	 */
	@Suppress("UNCHECKED_CAST")
	fun withContext(context: Map<Any?, Expression>?) = SyncConfig(
		query,
		entity,
		entityId,
		sync_type,
		initialDelay,
		request,
		recalculate,
		context as Map<String, Expression>?
	)

	@JsonClass(generateAdapter = true)
	class Recalculate(
		val table: String,
		val query: String
	)

	/**
	 * The key set names every constructor parameter except context.
	 */
	class Factory : InlineExpressionsObjectAdapter.Factory<SyncConfig>(
		SyncConfig::class.java,
		setOf(
			"query",
			"entity",
			"entityId",
			"sync_type",
			"initialDelay",
			"request",
			"recalculate"
		),
		SyncConfig::withContext
	)
}
