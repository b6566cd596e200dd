/*
 * Library copy, out of the build (like the other copies in this tree): ObjectBox's generated model,
 * written through ModelBuilder's internals, and BoxStoreBuilder's Android set-up, as the shrinker
 * inlined them into SpringApplication.onCreate. The app now makes the public calls: ModelBuilder
 * with the same ids and uids, and BoxStoreBuilder.androidContext(context).build().
 */
package inlined

import android.content.Context
import app.database.netjobs.BoxProvider
import com.spring.vpn.proxy.free.data.JunkCacheEntityInfo
import io.objectbox.BoxStore
import la.c_2
import la.e
import java.io.File
import java.nio.Buffer

/**
 * Builds the model for one entity with five properties, registers JunkCacheEntityInfo with a store
 * builder for that model, resolves the application context and files directory, places the store
 * under filesDir/objectbox, and publishes the result in BoxProvider.store. Every failure throws,
 * so BoxProvider.store is assigned only after all steps succeed.
 */
fun openStore(applicationContext: Context) {
            // Builds the ObjectBox model and opens the store
            val modelBuilder = e()
            // These six fields are read back at the end as the last entity, index and relation
            // pairs. Each pair is written whenever its first half is non-null, so a lastIndexId of
            // 0 still writes the pair 0 and 0L.
            modelBuilder.c = 1
            modelBuilder.d = 7427444641775487023L
            modelBuilder.e = 0
            modelBuilder.f = 0L
            modelBuilder.g = 0
            modelBuilder.h = 0L
            val entityBuilder = modelBuilder.a_2()
            entityBuilder.b()
            // entityBuilder.d and e are later written as the lastPropertyId pair, and f and g as
            // the entity id pair.
            entityBuilder.d = 1
            entityBuilder.e = 7427444641775487023L
            entityBuilder.b()
            entityBuilder.f = 5
            entityBuilder.g = 2500051499919690674L
            // Properties get ids 1 to 5 in the order they are added, and each gets its own uid
            // right after it is created.
            val nameProperty = entityBuilder.c("name", 9)
            // A finished property rejects further changes, so each property's ids are set before
            // the next property is added.
            if (nameProperty.e) {
                throw IllegalStateException("Already finished")
            }
            nameProperty.g = 1
            nameProperty.h = 2943522053476466085L
            val infoProperty = entityBuilder.c("info", 9)
            if (infoProperty.e) {
                throw IllegalStateException("Already finished")
            }
            infoProperty.g = 2
            infoProperty.h = 2164460860217480609L
            val createTimeProperty = entityBuilder.c("createTime", 6)
            if (createTimeProperty.e) {
                throw IllegalStateException("Already finished")
            }
            createTimeProperty.g = 3
            createTimeProperty.h = 6145824936472909474L
            val retryNumProperty = entityBuilder.c("retryNum", 5)
            if (retryNumProperty.e) {
                throw IllegalStateException("Already finished")
            }
            retryNumProperty.g = 4
            retryNumProperty.h = 6518659325786412324L
            val idProperty = entityBuilder.c("id", 6)
            if (idProperty.e) {
                throw IllegalStateException("Already finished")
            }
            idProperty.g = 5
            idProperty.h = 2500051499919690674L
            // The finished check is repeated before f is set, because f may change only while the
            // property is unfinished.
            if (idProperty.e) {
                throw IllegalStateException("Already finished")
            }
            idProperty.f = 129
            entityBuilder.b()
            entityBuilder.a()
            entityBuilder.i = true

            // The entity name string and the property and relation vectors are written before k(7)
            // opens the table, whose fields then store only their offsets.
            val entityNameOffset = modelBuilder.a.e(entityBuilder.a)
            val propertiesOffset = modelBuilder.a(entityBuilder.b)
            // An offset of 0 means there are no relations, and field 4 is then left unset instead
            // of pointing at an empty vector.
            val relationsOffset = if (entityBuilder.c.isEmpty()) 0 else modelBuilder.a(entityBuilder.c)
            modelBuilder.a.k(7)
            modelBuilder.a.b(1, entityNameOffset)
            modelBuilder.a.b(2, propertiesOffset)
            if (relationsOffset != 0) {
                modelBuilder.a.b(4, relationsOffset)
            }
            val lastPropertyId = entityBuilder.d
            // An id and uid pair is written only when both halves are present, and the same
            // applies to the entity, index and relation pairs below.
            if (lastPropertyId != null && entityBuilder.e != null) {
                val idUidOffset = a1.a_2.e(modelBuilder.a, lastPropertyId, entityBuilder.e)
                modelBuilder.a.d(0, idUidOffset)
            }
            val entityId = entityBuilder.f
            if (entityId != null) {
                val idUidOffset = a1.a_2.e(modelBuilder.a, entityId, entityBuilder.g)
                modelBuilder.a.d(3, idUidOffset)
            }
            // The finished entity table's offset is collected in modelBuilder.b, which is written
            // out as entitiesOffset for the model table.
            modelBuilder.b.add(modelBuilder.a.f())

            // As with the entity, the model's name string and entities vector are written before
            // the model table is opened.
            val modelNameOffset = modelBuilder.a.e("default")
            val entitiesOffset = modelBuilder.a(modelBuilder.b)
            modelBuilder.a.k(9)
            modelBuilder.a.b(1, modelNameOffset)
            modelBuilder.a.a(0, 2)
            val versionBuilder = modelBuilder.a
            versionBuilder.h(8, 0)
            // The buffer fills from the end toward the start, so the offset moves down 8 bytes
            // before the long 1 is written at the new position.
            versionBuilder.b -= 8
            versionBuilder.a.putLong(versionBuilder.b, 1L)
            versionBuilder.j(2)
            modelBuilder.a.b(3, entitiesOffset)
            val lastEntityId = modelBuilder.c
            if (lastEntityId != null) {
                val idUidOffset = a1.a_2.e(modelBuilder.a, lastEntityId, modelBuilder.d)
                modelBuilder.a.d(4, idUidOffset)
            }
            val lastIndexId = modelBuilder.e
            if (lastIndexId != null) {
                val idUidOffset = a1.a_2.e(modelBuilder.a, lastIndexId, modelBuilder.f)
                modelBuilder.a.d(5, idUidOffset)
            }
            val lastRelationId = modelBuilder.g
            if (lastRelationId != null) {
                val idUidOffset = a1.a_2.e(modelBuilder.a, lastRelationId, modelBuilder.h)
                modelBuilder.a.d(7, idUidOffset)
            }
            val modelOffset = modelBuilder.a.f()
            val finishBuilder = modelBuilder.a
            finishBuilder.h(finishBuilder.c, 4)
            finishBuilder.h(4, 0)
            // The root offset is stored relative to its own slot, so the 4 bytes of the int about
            // to be written are added to the distance from the model table.
            val rootOffset = finishBuilder.g() - modelOffset + 4
            finishBuilder.b -= 4
            finishBuilder.a.putInt(finishBuilder.b, rootOffset)
            (finishBuilder.a as Buffer).position(finishBuilder.b)
            finishBuilder.g = true
            // The model bytes are read only after the root offset is written and g is set to true.
            val model = modelBuilder.a.i()

            val storeBuilder = c_2(model)
            // The entity info must be registered before BoxStore is built from this builder at the
            // end.
            storeBuilder.e.add(JunkCacheEntityInfo.INSTANCE)
            val context: Context? = applicationContext
            if (context == null) {
                throw NullPointerException("Context may not be null")
            }
            // Any reflection failure is rethrown, so the store is never built without a context.
            val baseContext: Any? = try {
                // getApplicationContext is looked up on the runtime class of context, and its
                // result, not context itself, goes into storeBuilder.d.
                context.javaClass.getMethod("getApplicationContext").invoke(context)
            } catch (ex: Exception) {
                throw RuntimeException("context must be a valid Android Context", ex)
            }
            storeBuilder.d = baseContext
            var filesDir: File?
            try {
                val method = context.javaClass.getMethod("getFilesDir")
                filesDir = method.invoke(context) as File?
                if (filesDir == null) {
                    System.err.println("getFilesDir() returned null - retrying once...")
                    filesDir = method.invoke(context) as File?
                }
            } catch (ex: Exception) {
                throw RuntimeException(
                    "Could not init with given Android context (must be sub class of android.content.Context)",
                    ex
                )
            }
            if (filesDir == null) {
                throw IllegalStateException("Android files dir is null")
            }
            // The files directory must already exist; unlike the objectbox directory below, it is
            // never created here.
            if (!filesDir.exists()) {
                throw IllegalStateException("Android files dir does not exist")
            }
            // "objectbox" is used only when the builder has no configured name, and then the store
            // lives at filesDir/objectbox/<name>.
            var dbName = "objectbox"
            val baseDir = File(filesDir, "objectbox")
            if (!baseDir.exists()) {
                baseDir.mkdir()
                // mkdir's result is ignored and existence is checked again, so a directory created
                // by someone else in between still counts as success.
                if (!baseDir.exists()) {
                    throw RuntimeException("Could not init Android base dir at " + baseDir.absolutePath)
                }
            }
            // A plain file already named objectbox passes the existence checks but is rejected
            // here.
            if (!baseDir.isDirectory) {
                throw RuntimeException("Android base dir is not a dir: " + baseDir.absolutePath)
            }
            // A directory already set on the builder is kept, and then no name is filled in.
            if (storeBuilder.b == null) {
                val configuredName = storeBuilder.c
                if (configuredName != null) {
                    dbName = configuredName
                }
                storeBuilder.c = dbName
                storeBuilder.b = File(baseDir, dbName)
            }
            // Constructing BoxStore opens the store; if that throws, BoxProvider.store keeps its
            // previous value.
            BoxProvider.store = BoxStore(storeBuilder)
}
