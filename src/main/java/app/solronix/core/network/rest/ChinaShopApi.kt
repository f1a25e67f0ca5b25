/*
 * Wraps the Supabase REST endpoints behind a shop of products sourced with CNY prices: catalogue
 * and quote reads, supplier applications, cart edits, and admin actions that go through /rpc
 * functions. Every request is built the same way, from the base URL in SupabaseConfig, an apikey
 * header and a Bearer token taken from SessionStorage, so a signed-in session must exist before
 * any call. Input checks use require and run before any network traffic, so bad input fails with
 * IllegalArgumentException and nothing is sent. Reads decode the JSON response with body(); writes
 * send a buildJsonObject body and return nothing.
 */
package app.solronix.core.network.rest

import supabase.config.SupabaseConfig

import app.session.SessionStorage

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Holds no state of its own; the token and user id are read fresh from the session on every call,
 * so a sign-out between calls is seen by the next request.
 */
class ChinaShopApi(
    private val client: HttpClient,
    private val config: SupabaseConfig,
    private val session: SessionStorage,
) {
    /**
     * The limit is clamped before sending, so 0 becomes 1 and 500 becomes 100; rows come newest
     * first by created_at.
     */
    suspend fun listProducts(limit: Int): List<ChinaShopProduct> {
        // Reads the token directly rather than through accessToken(), so this method's sign-in
        // error carries its own message.
        val token = session.accessToken() ?: throw IllegalArgumentException("Sign in to view China Direct")
        return client.get {
            url("${config.restUrl()}/china_shop_products")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer $token")
            // Only the listed columns are returned, so a field added to the decoded type must also
            // be added to this select string or it will be missing from the response.
            parameter("select", "id,title,category,description,source_price_cny,source_price_checked_at,supplier_id,image_urls,available_quantity,inventory_checked_at,origin_city")
            parameter("order", "created_at.desc")
            parameter("limit", limit.coerceIn(1, 100))
        }.body()
    }

    /**
     * All five fields are checked and then sent trimmed, so the stored values match what the
     * length checks measured.
     */
    suspend fun applySupplier(legalBusinessName: String, contactName: String, contactEmail: String, businessCity: String, registrationNumber: String) {
        // Each check compares trimmedLength() against an inclusive range; a failure throws before
        // the user id is read.
        require(legalBusinessName.trimmedLength() in 2..160)
        require(contactName.trimmedLength() in 2..120)
        require(contactEmail.trimmedLength() in 5..254)
        require(businessCity.trimmedLength() in 2..120)
        require(registrationNumber.trimmedLength() in 3..120)
        // The applicant id comes from the session, not from a parameter, so a caller can only
        // apply as the signed-in user.
        val userId = session.userId() ?: throw IllegalArgumentException("Sign in to apply")
        client.post {
            url("${config.restUrl()}/china_shop_supplier_applications")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("applicant_user_id", userId)
                    put("legal_business_name", legalBusinessName.trim())
                    put("contact_name", contactName.trim())
                    put("contact_email", contactEmail.trim())
                    put("business_city", businessCity.trim())
                    put("registration_number", registrationNumber.trim())
                },
            )
        }
    }

    /**
     * No applicant filter is sent, so which applications come back is decided by the server for
     * this token; the response is capped at the 30 most recently submitted.
     */
    suspend fun listMySupplierApplications(): List<ChinaShopSupplierApplication> =
        client.get {
            url("${config.restUrl()}/china_shop_supplier_applications")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            parameter("select", "id,legal_business_name,status,submitted_at")
            parameter("order", "submitted_at.desc")
            parameter("limit", 30)
        }.body()

    /**
     * Inserts through an RPC function rather than a table POST, passing every field with a p_
     * prefix as the function's argument names.
     */
    suspend fun createProduct(supplierId: String, title: String, category: String, sourcePriceCny: Double, availableQuantity: Int, originCity: String) {
        require(title.trimmedLength() in 3..180)
        require(category.trimmedLength() in 2..80)
        // NaN fails the > 0 comparison and infinities fail isFinite, so only real positive prices
        // pass; a quantity of 0 is allowed.
        require(sourcePriceCny > 0 && sourcePriceCny.isFinite())
        require(availableQuantity >= 0)
        require(originCity.trimmedLength() in 2..120)
        client.post {
            url("${config.restUrl()}/rpc/china_shop_admin_create_product")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("p_supplier_id", supplierId.trim())
                    put("p_title", title.trim())
                    put("p_category", category.trim())
                    // The description argument is always sent as an empty string, since this
                    // method takes no description parameter.
                    put("p_description", "")
                    put("p_source_price_cny", sourcePriceCny)
                    put("p_available_quantity", availableQuantity)
                    put("p_origin_city", originCity.trim())
                },
            )
        }
    }

    /**
     * With the default publish = true this publishes; rejectProduct reuses it with false, so both
     * actions hit the same function.
     */
    suspend fun publishProduct(productId: String, publish: Boolean = true) {
        client.post {
            url("${config.restUrl()}/rpc/china_shop_admin_publish_product")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("p_product_id", productId.trim())
                put("p_publish", publish)
            })
        }
    }

    /** The screen's reject: the publish call with p_publish false. */
    suspend fun rejectProduct(productId: String) = publishProduct(productId, publish = false)

    /**
     * Listing goes through a POST to an RPC function, not a GET, with the limit fixed at 50 in the
     * JSON body.
     */
    suspend fun listSupplierApplications(): List<ChinaShopAdminApplication> =
        client.post {
            url("${config.restUrl()}/rpc/china_shop_admin_list_supplier_applications")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("p_limit", 50) })
        }.body()

    /**
     * The decision must be one of three exact lowercase strings, and review notes must contain a
     * non-whitespace character.
     */
    suspend fun reviewSupplier(applicationId: String, decision: String, reviewNotes: String, verificationReference: String) {
        require(decision in setOf("under_review", "approved", "rejected"))
        require(reviewNotes.isNotBlank())
        // A verification reference is demanded only for approvals: "rejected" with a blank
        // reference passes, while "approved" with "  " fails.
        require(decision != "approved" || verificationReference.isNotBlank())
        client.post {
            url("${config.restUrl()}/rpc/china_shop_admin_review_supplier")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                // The application id is sent as given, without the trim applied to the other text
                // fields.
                put("p_application_id", applicationId)
                put("p_decision", decision)
                put("p_review_notes", reviewNotes.trim())
                put("p_verification_reference", verificationReference.trim())
            })
        }
    }

    /**
     * Records a checked price and stock level together with evidence text for each.
     */
    suspend fun verifyProduct(productId: String, priceCny: Double, stock: Int, priceEvidence: String, inventoryEvidence: String) {
        require(priceCny > 0 && priceCny.isFinite() && stock >= 0)
        // Each evidence string needs at least 8 characters after trimming, so "  abc  " is
        // rejected.
        require(priceEvidence.trimmedLength() >= 8 && inventoryEvidence.trimmedLength() >= 8)
        client.post {
            url("${config.restUrl()}/rpc/china_shop_admin_verify_product")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("p_product_id", productId.trim())
                put("p_price_cny", priceCny)
                put("p_stock", stock)
                put("p_price_evidence", priceEvidence.trim())
                put("p_inventory_evidence", inventoryEvidence.trim())
            })
        }
    }

    /**
     * Creates a quote request row for the signed-in user; the product id is sent untrimmed.
     */
    suspend fun requestQuote(productId: String, destinationCity: String) {
        require(destinationCity.trimmedLength() in 2..120)
        val userId = session.userId() ?: throw IllegalArgumentException("Sign in to request a quote")
        client.post {
            url("${config.restUrl()}/china_shop_quote_requests")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            contentType(ContentType.Application.Json)
            setBody(
                buildJsonObject {
                    put("user_id", userId)
                    put("product_id", productId)
                    // Quantity is fixed at 1; callers cannot request a quote for more than one
                    // unit here.
                    put("quantity", 1)
                    put("destination_city", destinationCity.trim())
                },
            )
        }
    }

    /**
     * Same clamping and newest-first ordering as listProducts, applied to the quote request table.
     */
    suspend fun listQuoteRequests(limit: Int): List<ChinaShopQuoteRequest> =
        client.get {
            url("${config.restUrl()}/china_shop_quote_requests")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            parameter("select", "id,product_id,quantity,destination_city,status,created_at")
            parameter("order", "created_at.desc")
            parameter("limit", limit.coerceIn(1, 100))
        }.body()

    /**
     * Reads the priced quotes, newest first, with the limit clamped to 1..100.
     */
    suspend fun listLandedQuotes(limit: Int): List<ChinaShopLandedQuote> =
        client.get {
            url("${config.restUrl()}/china_shop_landed_quotes")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            // Each cost component is selected alongside total_bdt; the client only reads these
            // values and does no arithmetic on them.
            parameter("select", "id,product_id,quantity,quote_status,product_cost_bdt,international_freight_bdt,customs_duty_bdt,taxes_bdt,local_delivery_bdt,service_fee_bdt,total_bdt,expires_at")
            parameter("order", "created_at.desc")
            parameter("limit", limit.coerceIn(1, 100))
        }.body()

    /**
     * One entry point for add, change and remove: 0 deletes, 1..99 upserts, and 100 or a negative
     * value fails the require before any request.
     */
    suspend fun manageCart(productId: String, quantity: Int) {
        require(quantity in 0..99)
        val userId = session.userId() ?: throw IllegalArgumentException("Sign in to manage cart")
        // Zero is treated as removal rather than stored as a zero-quantity row.
        if (quantity == 0) {
            client.delete {
                url("${config.restUrl()}/china_shop_cart_items")
                header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
                header("Authorization", "Bearer ${accessToken()}")
                // Both filters use the PostgREST eq. operator, so the delete targets only this
                // user's row for this product.
                parameter("product_id", "eq.$productId")
                parameter("user_id", "eq.$userId")
            }
        } else {
            // Quantity 3 takes this branch and posts a row holding user_id, product_id and
            // quantity 3.
            client.post {
                url("${config.restUrl()}/china_shop_cart_items")
                header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
                header("Authorization", "Bearer ${accessToken()}")
                // Asks PostgREST to merge with an existing row on conflict instead of failing, so
                // calling again with a new quantity replaces the stored one.
                header("Prefer", "resolution=merge-duplicates")
                contentType(ContentType.Application.Json)
                setBody(
                    buildJsonObject {
                        put("user_id", userId)
                        put("product_id", productId)
                        put("quantity", quantity)
                    },
                )
            }
        }
    }

    /**
     * Only product id and quantity are selected, up to 100 rows, with no user filter sent.
     */
    suspend fun listCartItems(): List<CartRow> =
        client.get {
            url("${config.restUrl()}/china_shop_cart_items")
            header("apikey", "YOUR_SUPABASE_PUBLISHABLE_KEY")
            header("Authorization", "Bearer ${accessToken()}")
            parameter("select", "product_id,quantity")
            parameter("limit", 100)
        }.body()

    /**
     * Used by every method except listProducts; a missing token throws IllegalArgumentException
     * with the cart message whichever method called it.
     */
    private fun accessToken(): String = session.accessToken() ?: throw IllegalArgumentException("Sign in to manage cart")
    /**
     * Decodes one cart row, mapping the snake_case product_id column onto productId.
     */
    @Serializable
    data class CartRow(@SerialName("product_id") val productId: String, val quantity: Int)

    /** manageCart under the name the cart steps (AddToCartCoroutine, UpdateCartQuantityCoroutine) call. */
    suspend fun updateCartItem(productId: String, quantity: Int) = manageCart(productId, quantity)

    /** listLandedQuotes under the name RefreshQuotesContinuation calls. */
    suspend fun quotes(limit: Int) = listLandedQuotes(limit)
}
