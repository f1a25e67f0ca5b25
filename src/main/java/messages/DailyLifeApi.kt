/*
 * Reads and writes daily-life records, shopping lists and shopping items through REST table
 * endpoints under config.restUrl. Rows are picked with query parameters such as id=eq.<value> and
 * order=<column>.asc|desc. Every request first goes through authorize, so each call needs a stored
 * access token, and calls that filter or write by owner also need a stored user id. Reads decode
 * the response as a JSON list of rows. Calls that return one row take the first element of the
 * list the server sends back after the write.
 */
package messages

import app.session.SessionStorage
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.ShoppingItem
import app.solronix.core.model.ShoppingList
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import supabase.config.SupabaseConfig

/** Daily-life records and shopping lists over the REST tables, as the signed-in user. */
class DailyLifeApi(
    val client: HttpClient,
    val config: SupabaseConfig,
    private val session: SessionStorage,
) {
    /**
     * signedIn adds the apikey, the bearer token and a JSON content type, or throws when signed
     * out. The Prefer header asks the server to answer inserts and updates with the written rows,
     * which save and createShoppingList decode.
     */
    fun authorize(builder: HttpRequestBuilder) {
        builder.signedIn(config, session)
        builder.header("Prefer", "return=representation")
    }

    /**
     * Feeds both the owner_id filter of records and the owner_id column of new lists. With no
     * stored user id, the call throws before any request is sent.
     */
    private fun owner(): String = session.userId() ?: throw IllegalArgumentException("Please sign in again")

    /**
     * Only the signed-in user's records, newest date first, e.g.
     * owner_id=eq.<userId>&order=date.desc.
     */
    suspend fun records(): List<DailyRecord> = client.get("${config.restUrl}/gaga_daily_records") {
        authorize(this)
        parameter("owner_id", "eq.${owner()}")
        parameter("order", "date.desc")
    }.body()

    /**
     * Decodes the filtered rows as a list and returns its first element, or null when no row has
     * that id.
     */
    suspend fun record(id: String): DailyRecord? = client.get("${config.restUrl}/gaga_daily_records") {
        authorize(this)
        parameter("id", "eq.$id")
    }.body<List<DailyRecord>>().firstOrNull()

    /** Inserts a new record, else updates the stored one by id. */
    suspend fun save(record: DailyRecord, isNew: Boolean): DailyRecord {
        // Inserts and updates both go to the same table URL; an update is aimed at its row only by
        // the id filter.
        val url = "${config.restUrl}/gaga_daily_records"
        val rows: List<DailyRecord> = if (isNew) {
            client.post(url) { authorize(this); setBody(record) }.body()
        } else {
            client.patch(url) { authorize(this); parameter("id", "eq.${record.id}"); setBody(record) }.body()
        }
        // Relies on the written rows returned because of the Prefer header. An update whose id
        // matches no row gets an empty list back, and first() then throws NoSuchElementException.
        return rows.first()
    }

    suspend fun delete(id: String) {
        client.delete("${config.restUrl}/gaga_daily_records") { authorize(this); parameter("id", "eq.$id") }
    }

    /**
     * Lists come back oldest first; unlike records, no owner filter is added here.
     */
    suspend fun fetchLists(): List<ShoppingList> = client.get("${config.restUrl}/gaga_shopping_lists") {
        authorize(this)
        parameter("order", "created_at.asc")
    }.body()

    /** records and fetchLists under the names RefreshDailyLifeJob calls. */
    suspend fun listDashboard(): List<DailyRecord> = records()

    suspend fun listShoppingLists(): List<ShoppingList> = fetchLists()

    /**
     * Items of one list, oldest first, matched by list_id.
     */
    suspend fun fetchListItems(listId: String): List<ShoppingItem> = client.get("${config.restUrl}/gaga_shopping_items") {
        authorize(this)
        parameter("list_id", "eq.$listId")
        parameter("order", "created_at.asc")
    }.body()

    /** EditItemCoroutine's name for [fetchListItems]. */
    suspend fun fetchItems(listId: String): List<ShoppingItem> = fetchListItems(listId)

    /**
     * The caller chooses the id. The owner comes from the session, and member_ids starts as an
     * empty JSON array; the server's copy of the new row is returned.
     */
    suspend fun createShoppingList(id: String, title: String): ShoppingList = client.post("${config.restUrl}/gaga_shopping_lists") {
        authorize(this)
        setBody(buildJsonObject { put("id", id); put("owner_id", owner()); put("title", title); putJsonArray("member_ids") {} })
    }.body<List<ShoppingList>>().first()

    suspend fun renameList(id: String, title: String) {
        client.patch("${config.restUrl}/gaga_shopping_lists") {
            authorize(this)
            parameter("id", "eq.$id")
            setBody(buildJsonObject { put("title", title) })
        }
    }

    suspend fun deleteList(id: String) {
        client.delete("${config.restUrl}/gaga_shopping_lists") { authorize(this); parameter("id", "eq.$id") }
    }

    /**
     * A new item is always sent with purchased=false, under an id the caller supplies.
     */
    suspend fun addItem(listId: String, id: String, name: String, quantity: String) {
        client.post("${config.restUrl}/gaga_shopping_items") {
            authorize(this)
            setBody(buildJsonObject { put("id", id); put("list_id", listId); put("name", name); put("quantity", quantity); put("purchased", false) })
        }
    }

    /** The editor's second field is the quantity (SaveShoppingItemAction passes it; EditItemCoroutine calls it note). */
    suspend fun updateItem(item: ShoppingItem, name: String, quantity: String) {
        client.patch("${config.restUrl}/gaga_shopping_items") {
            authorize(this)
            parameter("id", "eq.${item.id}")
            setBody(buildJsonObject { put("name", name); put("quantity", quantity) })
        }
    }

    /** Flips the item's purchased mark. */
    suspend fun purchase(item: ShoppingItem) {
        // The value sent is the negation of the flag on the passed item: an item holding
        // purchased=false writes true, and one holding true writes false.
        client.patch("${config.restUrl}/gaga_shopping_items") {
            authorize(this)
            parameter("id", "eq.${item.id}")
            setBody(buildJsonObject { put("purchased", !item.purchased) })
        }
    }

    suspend fun deleteItem(item: ShoppingItem) {
        client.delete("${config.restUrl}/gaga_shopping_items") { authorize(this); parameter("id", "eq.${item.id}") }
    }
}
