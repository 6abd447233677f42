/*
 * Exposes the app's server calls as cold Kotlin Flows of Result values, each built on one call to
 * the injected ApiInterface. Every method awaits its call inside flow { }. A successful response
 * is emitted as Result.success with the body. Any other response has its error body parsed by
 * getErrorMessage into Result.error, which carries the server message, the HTTP code and sometimes
 * a field key. Exceptions, including those thrown by the !! operators on the error path, are
 * caught and in most methods replaced with errorString and code 600. Nothing runs until a flow is
 * collected, each new collection repeats the request, and only some flows are moved to
 * Dispatchers.IO with flowOn, so the rest run on the collector's dispatcher.
 */
package net.fenverel.fenverel.data.api

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.fenverel.fenverel.App
import net.fenverel.fenverel.R
import net.fenverel.fenverel.data.Result
import net.fenverel.fenverel.models.AddSessionRequest
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.models.AppData
import net.fenverel.fenverel.models.BraintreeToken
import net.fenverel.fenverel.models.CanvasText
import net.fenverel.fenverel.models.Card
import net.fenverel.fenverel.models.Country
import net.fenverel.fenverel.models.Cover
import net.fenverel.fenverel.models.CoverCategory
import net.fenverel.fenverel.models.DeleteReason
import net.fenverel.fenverel.models.Device
import net.fenverel.fenverel.models.Filter
import net.fenverel.fenverel.models.Notification
import net.fenverel.fenverel.models.Order
import net.fenverel.fenverel.models.OrderRating
import net.fenverel.fenverel.models.PayingMethod
import net.fenverel.fenverel.models.Photo
import net.fenverel.fenverel.models.Product
import net.fenverel.fenverel.models.RateOrderResponse
import net.fenverel.fenverel.models.Survey
import net.fenverel.fenverel.models.SurveyBonus
import net.fenverel.fenverel.models.SurveyBonusAnswer
import net.fenverel.fenverel.models.UpsellingAction
import net.fenverel.fenverel.models.User
import net.fenverel.fenverel.models.YoloStoryRequest
import net.fenverel.fenverel.models.requests.DeleteRequest
import net.fenverel.fenverel.models.requests.EmailRequest
import net.fenverel.fenverel.models.requests.OrderPriceRequest
import net.fenverel.fenverel.models.requests.OrderRequest
import net.fenverel.fenverel.models.requests.PasswordRequest
import net.fenverel.fenverel.models.responses.CheckEmailResponse
import net.fenverel.fenverel.models.responses.ErrorResponse
import net.fenverel.fenverel.models.responses.LoginResponse
import net.fenverel.fenverel.models.responses.OrderPriceResponse
import net.fenverel.fenverel.models.responses.ResetPasswordResponse
import net.fenverel.fenverel.models.responses.SurveyResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Silences the IDE warning about blocking calls inside coroutines; the blocking work here is
 * reading error bodies through charStream and Gson inside suspending flow builders.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class ApiRepo @Inject constructor(val apiInterface: ApiInterface) {
    /**
     * Resolved once, while the repository is being constructed, from App.res, so App.res must
     * already be available at injection time; the catch blocks use this text as the fallback
     * message.
     */
    val errorString =
        App.res.getString(R.string.local_error_response)

    /**
     * Creates a new Gson for each call and reads the whole error body from the reader, which
     * consumes it, so a given error body can be parsed only once. Malformed JSON makes Gson throw,
     * and because every call to this method sits inside a try block, that ends in the errorString
     * result with code 600.
     */
    fun getErrorMessage(reader: Reader): ErrorResponse? {
        // The anonymous TypeToken subclass captures the nullable ErrorResponse type; callers
        // therefore reach message through ?. and most then force it with !!.
        return Gson().fromJson(reader, object : TypeToken<ErrorResponse?>() {}.type)
    }

    /**
     * Unlike the other methods, a failed login never forces the message with !!: a missing message
     * becomes an empty string, so only transport, parse or missing-error-body failures reach the
     * catch and turn into code 600.
     */
    suspend fun login(user: User) = flow {
        try {
            // The request is awaited here; any exception it throws skips both branches and lands
            // in the catch below.
            val response = apiInterface.login(user)
            if (response.isSuccessful)
                emit(Result.success(response.body()))
            else {
                // The error body is read exactly once, and both the top-level message and the
                // errors map are taken from this single parse.
                val errorMessageBody: ErrorResponse?

                errorMessageBody = getErrorMessage(response.errorBody()!!.charStream())

                // Field the error refers to; null when the server names none of the known fields
                var fieldForError: String? = "password"
                var message = errorMessageBody?.message
                val errors = errorMessageBody?.errors

                // An email error wins over a password error. Example: errors {email: "taken",
                // password: "short"} yields message "taken" and field "email"; errors {password:
                // "short"} yields "short" and keeps field "password"; a null errors map or one
                // with neither key yields the top-level message and field null.
                if (errors != null && errors.containsKey("email")) {
                    fieldForError = "email"
                    message = errors["email"]
                } else if (errors != null && errors.containsKey("password")) {
                    // fieldForError is not reassigned in this branch, so it keeps its initial
                    // value "password". That initial value only survives along this path.
                    message = errors["password"]
                } else {
                    fieldForError = null
                }
                // The code is the HTTP status of the response. A null message, for example when
                // the chosen key maps to null, is sent as an empty string instead of throwing.
                emit(Result.error(message ?: "", response.code(), fieldForError))
            }
        } catch (e: Exception) {
            // The stack trace is printed, and the real exception is then replaced by the generic
            // errorString with code 600, so the collector cannot tell which failure occurred.
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Registers a user on Dispatchers.IO. On failure only the top-level message is kept; if the
     * error body has no message, the !! throws, and the collector receives errorString with 600
     * instead of the server's status code.
     */
    suspend fun register(user: User) = flow {
        try {
            val response = apiInterface.register(user)
            if (response.isSuccessful)
                emit(Result.success(response.body()))
            else {
                val errorMessageBody: ErrorResponse?

                errorMessageBody = getErrorMessage(response.errorBody()!!.charStream())

                // Unlike login, no field key is passed, so a field-level error from the server
                // reaches the caller only through the top-level message.
                emit(Result.error(errorMessageBody?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Posts the User to the logout endpoint on Dispatchers.IO; the result type is inferred from
     * ApiInterface.logout and is not declared here.
     */
    suspend fun logout(user: User) = flow {
        try {
            val response = apiInterface.logout(user)
            if (response.isSuccessful)
                emit(Result.success(response.body()))
            else {
                val errorMessageBody: ErrorResponse?

                errorMessageBody = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorMessageBody?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches the current user without arguments. There is no flowOn, so the request and the
     * parsing of the error body run on whatever dispatcher collects the flow.
     */
    suspend fun getMe() = flow {
        try {
            val response = apiInterface.me()
            if (response.isSuccessful)
                emit(Result.success(response.body()))
            else {
                val errorMessageBody: ErrorResponse?

                errorMessageBody = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorMessageBody?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * Declares its Flow type explicitly. On failure it passes the first error key as the third
     * Result.error argument, the same pattern used by addDevice and updateUser.
     */
    suspend fun getAppData(): Flow<Result<AppData>> = flow {
        try {
            val response = apiInterface.appData()
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                // The error body can only be read once, so parse it a single time
                val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                // Only the first key of the errors map is passed on, or null when the map is empty.
                // A null message falls through to the catch below.
                emit(Result.error(errorResponse?.message!!, response.code(), errorResponse.errors?.keys?.firstOrNull()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * Requests a fresh LoginResponse without arguments, on Dispatchers.IO; it emits the same type
     * as loginGoogle and loginFacebook.
     */
    suspend fun refreshToken(): Flow<Result<LoginResponse>> = flow {
        try {
            val response = apiInterface.refreshToken()
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                // The parse and the message lookup are chained in one expression; a missing error
                // body or a missing message throws from this line into the catch.
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the email as a plain string, on Dispatchers.IO. A successful CheckEmailResponse is
     * emitted as it is, and this method never reads its fields.
     */
    suspend fun checkEmail(email: String): Flow<Result<CheckEmailResponse>> = flow {
        try {
            val response = apiInterface.checkEmail(email)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Takes an EmailRequest, the same request type used by changeEmail. The ResetPasswordResponse
     * body is passed through without being inspected.
     */
    suspend fun resetPassword(emailRequest: EmailRequest): Flow<Result<ResetPasswordResponse>> = flow {
        try {
            val response = apiInterface.resetPassword(emailRequest)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Wraps each ApiInterface call in a Flow that emits exactly one Result. errorString is the message
     * used when no server message is available.
     */
    suspend fun addDevice(device: Device): Flow<Result<Device>> = flow {
        try {
            // This catch block is the only one that emits the fallback without printing the stack
            // trace, so a failure while adding a device leaves no trace in the log.
            val response = apiInterface.addDevice(device)
            if (response.isSuccessful) {
                // body() goes to Result.success without a null check, so an empty successful reply
                // is emitted as a success with null data.
                val data = response.body()
                emit(Result.success(data))
            } else {
                val response2: ErrorResponse? =
                    getErrorMessage(response.errorBody()!!.charStream())
                // The key of the first field error, if the server sent any
                emit(Result.error(response2?.message!!, response.code(),
                    response2.errors?.keys?.firstOrNull()))
            }
        } catch (e: Exception) {
            emit(Result.error(errorString,600))

        }
    }

    /**
     * The success data is declared as DeleteRequest, the same model type that is sent, and it is
     * parsed from the server's reply.
     */
    suspend fun deleteUser(deleteRequest: DeleteRequest): Flow<Result<DeleteRequest>> =  flow {
        try {
            val response = apiInterface.deleteUser(deleteRequest)
            if (response.isSuccessful) {
                val data = response.body()
                emit(Result.success(data))
            } else {
                emit(Result.error(
                    getErrorMessage(
                        response.errorBody()!!.charStream()
                    )?.message!!, response.code()
                ))
            }
        } catch (Ex: Exception) {
            Ex.printStackTrace()
            emit(Result.error(errorString, 600))

        }
    }

    /**
     * Loads the whole country list on Dispatchers.IO with no filtering or paging arguments.
     */
    suspend fun countries(): Flow<Result<ArrayList<Country>>> = flow {
        try {
            val response = apiInterface.countries()
            if (response.isSuccessful) {
                val data = response.body()
                emit(Result.success(data))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (Ex: Exception) {
            Ex.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Passes the user as a named argument. Like addDevice, a failure carries the first key of the
     * errors map, which tells the caller which field the server rejected.
     */
    suspend fun updateUser(user: User): Flow<Result<User>> = flow {
        try {
            val response = apiInterface.updateUser(user = user)
            if (response.isSuccessful) {
                val data = response.body()
                emit(Result.success(data))
            } else {
                val response2: ErrorResponse? =
                    getErrorMessage(response.errorBody()!!.charStream())
                // The key of the first field error, if the server sent any
                emit(Result.error(response2?.message!!, response.code(),
                    response2.errors?.keys?.firstOrNull()))
            }
        } catch (Ex: Exception) {
            Ex.printStackTrace()
            emit(Result.error(errorString,600))
        }
    }

    /**
     * Sends password, email and address requests and exposes each outcome as a flow.
     * Any exception emits [errorString] with code 600.
     */

    suspend fun updatePassword(passwordRequest: PasswordRequest): Flow<Result<User>> =
        flow {
            try {
                // Returns the updated User on success. The response is named result here, but the
                // success and error split is the same as in the other methods.
                val result = apiInterface.updatePassword(passwordRequest)
                if (result.isSuccessful) {
                    emit(Result.success(result.body()))
                } else {
                    val error = getErrorMessage(result.errorBody()!!.charStream())
                    emit(Result.error(error?.message!!, result.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    /**
     * On success it emits the raw ResponseBody, unread. Reading and closing it is left to the
     * collector.
     */
    suspend fun changeEmail(emailRequest: EmailRequest): Flow<Result<ResponseBody>> =
        flow {
            try {
                val result = apiInterface.changeEmail(emailRequest)
                if (result.isSuccessful) {
                    emit(Result.success(result.body()))
                } else {
                    val error = getErrorMessage(result.errorBody()!!.charStream())

                    // A field error for the new email takes precedence over the general message
                    val errorKey: String?
                    val errorMessage =
                        if (error?.errors?.containsKey("newEmail") == true) {
                            errorKey = "newEmail"
                            error.errors?.get(errorKey)
                        } else {
                            errorKey = null
                            error?.message
                        }

                    // As in login, a null message is sent as an empty string here, so this path
                    // does not throw on a body without a message.
                    emit(Result.error(errorMessage ?: "", result.code(), errorKey))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    /**
     * Posts a new address and emits the Address returned by the server. This flow has no flowOn.
     */
    suspend fun addUserAddress(address: Address): Flow<Result<Address>> =
        flow {
            try {
                val result = apiInterface.addUserAddress(address)
                if (result.isSuccessful) {
                    emit(Result.success(result.body()))
                } else {
                    val error = getErrorMessage(result.errorBody()!!.charStream())
                    emit(Result.error(error?.message!!, result.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    /**
     * Lists the user's addresses using the same Filter type that getUserCards, getUserOrders and
     * getNotifications take.
     */
    suspend fun getUserAddresses(filter: Filter): Flow<Result<ArrayList<Address>>> =
        flow {
            try {
                val result = apiInterface.userAddresses(filter)
                if (result.isSuccessful) {
                    emit(Result.success(result.body()))
                } else {
                    val error = getErrorMessage(result.errorBody()!!.charStream())
                    emit(Result.error(error?.message!!, result.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    // Suspend calls that wrap API requests in flows, emitting success or error results.
    suspend fun updateAddress(
        id: Int,
        address: Address
    ): Flow<Result<Address>> {

        // Block-bodied form with named Result.error arguments; its behaviour matches the
        // expression-bodied methods. id and address are forwarded unchanged.
        return flow {
            try {
                val response = apiInterface.updateAddress(id, address)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                    emit(
                        Result.error(
                            message = errorResponse?.message!!,
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(
                    Result.error(
                        message = errorString,
                        code = 600
                    )
                )
            }
        }

    }

    /**
     * Deletes the address with the given id and emits the unparsed ResponseBody; this flow has no
     * flowOn.
     */
    suspend fun deleteAddress(id: Int): Flow<Result<ResponseBody>> {

        return flow {
            try {
                val response = apiInterface.deleteAddress(id)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                    emit(
                        Result.error(
                            message = errorResponse?.message!!,
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(
                    Result.error(
                        message = errorString,
                        code = 600
                    )
                )
            }
        }
    }

    /**
     * Fetches the DeleteReason list on Dispatchers.IO; flowOn applies only to this flow, the
     * others in this group run on the collector's dispatcher.
     */
    suspend fun deleteAccountReasons(): Flow<Result<ArrayList<DeleteReason>>> {
        return flow {
            try {
                val response = apiInterface.deleteAccountReasons()
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                    emit(
                        Result.error(
                            message = errorResponse?.message!!,
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(
                    Result.error(
                        message = errorString,
                        code = 600
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends the User to the Google login endpoint on IO. Unlike login, a failure keeps only the
     * top-level message and has no field key.
     */
    suspend fun loginGoogle(
        user: User
    ): Flow<Result<LoginResponse>> {

        return flow {
            try {
                val response = apiInterface.loginGoogle(user)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val errorResponse = getErrorMessage(response.errorBody()!!.charStream())
                    emit(
                        Result.error(
                            message = errorResponse?.message!!,
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(
                    Result.error(
                        message = errorString,
                        code = 600
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Flow-returning request functions for login, product lookup and user cards.
     * Failed requests emit the server's error message; exceptions emit
     * [errorString] with code 600.
     */

    suspend fun loginFacebook(user: User): Flow<Result<LoginResponse>> {
        // Same shape as loginGoogle but calls the Facebook login endpoint, and also runs on
        // Dispatchers.IO.
        return flow {
            try {
                val response = apiInterface.loginFacebook(user)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val results = getErrorMessage(response.errorBody()!!.charStream())
                    emit(Result.error(results?.message!!, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Both the list and the Result data are declared nullable, so a successful reply without a
     * body reaches the caller as null rather than as an empty list.
     */
    suspend fun getProductsByCategoryId(id: Int): Flow<Result<ArrayList<Product>?>> {
        return flow {
            try {
                val response = apiInterface.productsByCategoryId(id)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val results = getErrorMessage(response.errorBody()!!.charStream())
                    emit(Result.error(results?.message!!, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }
    }

    /**
     * Looks up a single product by id; the data is nullable for the same reason as the category
     * list.
     */
    suspend fun getProductById(id: Int): Flow<Result<Product?>> {
        return flow {
            try {
                val response = apiInterface.productById(id)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val results = getErrorMessage(response.errorBody()!!.charStream())
                    emit(Result.error(results?.message!!, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }
    }

    /**
     * Fetches the user's cards matching filter, without flowOn, so the call runs in the
     * collector's context.
     */
    suspend fun getUserCards(filter: Filter): Flow<Result<ArrayList<Card>?>> {
        return flow {
            try {
                val response = apiInterface.userCards(filter)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val results = getErrorMessage(response.errorBody()!!.charStream())
                    emit(Result.error(results?.message!!, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }
    }

    // Flow-based repository calls that wrap API requests and turn their responses into Result values.
    suspend fun deleteCard(id:Int):Flow<Result<ResponseBody?>> = flow {
        // Deletes a card by id and emits the nullable raw ResponseBody.
        try {
            val response = apiInterface.deleteCard(id)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorValue = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorValue?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * type is passed through to the API unchanged; the categories arrive on Dispatchers.IO.
     */
    suspend fun coverCategories(type:Int):Flow<Result<java.util.ArrayList<CoverCategory>?>> = flow {
        try {
            val response = apiInterface.coverCategories(type)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorValue = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorValue?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Loads the covers belonging to one category id, on Dispatchers.IO.
     */
    suspend fun getCoversByCategoryId(id:Int):Flow<Result<java.util.ArrayList<Cover>?>> = flow {
        try {
            val response = apiInterface.coversByCategoryId(id)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorValue = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorValue?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Asks the server to price the order described by orderPriceRequest. checkUpselling takes the
     * same request type, so one request object can serve both calls.
     */
    suspend fun getOrderPrice(orderPriceRequest: OrderPriceRequest):Flow<Result<OrderPriceResponse?>> = flow {
        try {
            val response = apiInterface.getOrderPrice(orderPriceRequest)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorValue = getErrorMessage(response.errorBody()!!.charStream())

                emit(Result.error(errorValue?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the UpsellingAction from the server for the given order request; the data is nullable
     * when the body is empty.
     */
    suspend fun checkUpselling(orderPriceRequest: OrderPriceRequest): Flow<Result<UpsellingAction?>> {
        return flow {
            try {
                val response = apiInterface.checkUpselling(orderPriceRequest)
                if (response.isSuccessful) {
                    emit(Result.success(data = response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(message = errorString, code = 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Removes the order item tied to the given album id and emits the Order contained in the
     * response.
     */
    suspend fun deleteOrderItemByAlbumId(id: Int): Flow<Result<Order?>> {
        return flow {
            try {
                val response = apiInterface.deleteOrderItemByAlbumId(id)
                if (response.isSuccessful) {
                    emit(Result.success(data = response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(message = errorString, code = 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The five String arguments are forwarded positionally in this exact order. Swapping two of
     * them would still compile and would send wrong values.
     */
    suspend fun getGoogleAccessToken(
        clientId: String,
        redirect: String,
        secret: String,
        grantType: String,
        code: String
    ): Flow<Result<ResponseBody?>> {
        return flow {
            try {
                val response = apiInterface.getGoogleAccessToken(
                    clientId,
                    redirect,
                    secret,
                    grantType,
                    code
                )
                if (response.isSuccessful) {
                    // The reply is kept as a raw ResponseBody; parsing the token out of it is left
                    // to the collector.
                    emit(Result.success(data = response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(message = errorString, code = 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches a Braintree client token from the app's own API on Dispatchers.IO.
     */
    suspend fun getBraintreeClientToken(): Flow<Result<BraintreeToken?>> {
        return flow {
            try {
                val response = apiInterface.braintreeClientToken()
                if (response.isSuccessful) {
                    emit(Result.success(data = response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(message = errorString, code = 600))
            }
        }.flowOn(Dispatchers.IO)
    }

    // Repository calls that wrap API requests for Braintree cards, 3-D Secure card nonces,
    // user orders and order creation as flows, and turn failed responses into errors.

    suspend fun addBraintreeCards(card: Card) = flow {
        // Creates a Braintree card record from card. The return type is inferred from
        // ApiInterface.createBrainTreeCard.
        try {
            val response = apiInterface.createBrainTreeCard(card)

            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                // The error body is taken once into a local so that it is read only once; a null
                // body or a missing message throws into the catch.
                val errorBody = response.errorBody()!!
                val errorMessage = getErrorMessage(errorBody.charStream())?.message!!
                emit(Result.error(errorMessage, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Requests a 3-D Secure nonce for a stored card id on Dispatchers.IO; the result type is
     * inferred from the interface.
     */
    suspend fun get3DSecureCardNonce(cardId: Int) = flow {
        try {
            val response = apiInterface.get3DSecureNonce(cardId)

            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorBody = response.errorBody()!!
                val errorMessage = getErrorMessage(errorBody.charStream())?.message!!
                emit(Result.error(errorMessage, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Lists orders matching filter; this flow has no flowOn.
     */
    suspend fun getUserOrders(filter: Filter) = flow {
        try {
            val response = apiInterface.orders(filter)

            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorBody = response.errorBody()!!
                val errorMessage = getErrorMessage(errorBody.charStream())?.message!!
                emit(Result.error(errorMessage, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * Because the flow is cold, every collection sends createOrder again, so collecting the
     * returned flow twice submits the order twice.
     */
    suspend fun createOrder(order: Order) = flow {
        try {
            val response = apiInterface.createOrder(order)

            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                val errorBody = response.errorBody()!!
                val errorMessage = getErrorMessage(errorBody.charStream())?.message!!
                emit(Result.error(errorMessage, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    // Sends order ratings and image uploads to the API and turns each reply into a flow of results.
    // Failed calls emit the server's error message; exceptions emit errorString with code 600.
    suspend fun addOrderRating(orderId: Int, rating: OrderRating): Flow<Result<RateOrderResponse>> {
        // Sends the rating for orderId and emits the RateOrderResponse returned by the server.
        return flow {
            try {
                val response = apiInterface.addOrderRating(orderId, rating)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val message = getErrorMessage(response.errorBody()!!.charStream())?.message!!
                    emit(Result.error(message, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    }

    /**
     * Splits the pair into its RequestBody and MultipartBody.Part and sends them, with uid and
     * order, as separate arguments to the album upload.
     */
    suspend fun uploadImage(albumId: Int, req: Pair<RequestBody, MultipartBody.Part>, uid: String, order: Int): Flow<Result<ResponseBody>> {
        return flow {
            try {
                val response = apiInterface.uploadImageToAlbum(albumId, req.first, req.second, uid, order)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    val message = getErrorMessage(response.errorBody()!!.charStream())?.message!!
                    emit(Result.error(message, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    }

    /**
     * Same pair split as uploadImage, but without an album id and with noRecognition and coverId
     * added.
     */
    suspend fun uploadImageToYoloStories(req: Pair<RequestBody, MultipartBody.Part>, uid: String, order: Int, noRecognition: Int, coverId: Int): Flow<Result<Photo>> {
        return flow {
            try {
                val response = apiInterface.uploadImageToYoloStories(req.first, req.second, uid, order, noRecognition, coverId)
                if (response.isSuccessful) {
                    // Serializes the successful body to JSON a second time, only to log it with
                    // Timber at error level, before emitting it.
                    Timber.e(" STORIE SLIKA MOJ OBJ:" + Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                } else {
                    val message = getErrorMessage(response.errorBody()!!.charStream())?.message!!
                    emit(Result.error(message, response.code()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    }

    /*
     * Flow-returning repository calls that wrap the API interface: generating
     * yolo stories, updating an order's address and payment, and listing the
     * paying methods for a country. Each call emits a success or error result;
     * any exception is reported as an error with code 600.
     */
    suspend fun generateYoloStory(yoloStoryRequest: YoloStoryRequest): Flow<Result<ArrayList<Photo>>> =
        flow {
            // Sends the story request and emits the returned photo list, after logging it as JSON.
            try {
                val response =
                    apiInterface.generateYoloStories(yoloStoryRequest)
                if (response.isSuccessful) {
                    Timber.e((Gson().toJson(response.body())))
                    emit(Result.success(response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    /**
     * Updates the order's address with an OrderRequest; updateOrderPayment takes the same request
     * type and differs only in the endpoint it calls.
     */
    suspend fun updateOrderAddress(orderId: Int, orderRequest: OrderRequest): Flow<Result<Order>> =
        flow {
            try {
                val response =
                    apiInterface.updateOrderAddress(orderId, orderRequest)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    /**
     * Updates the order's payment details and emits the resulting Order.
     */
    suspend fun updateOrderPayment(orderId: Int, orderRequest: OrderRequest): Flow<Result<Order>> =
        flow {
            try {
                val response =
                    apiInterface.updateOrderPayment(orderId, orderRequest)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    /**
     * countryCode is forwarded unchanged, and the list of paying methods comes back as the success
     * data.
     */
    suspend fun getPayingMethodsForCountry(countryCode: String): Flow<Result<ArrayList<PayingMethod>>> =
        flow {
            try {
                val response =
                    apiInterface.getPayingMethodsForCountry(countryCode)
                if (response.isSuccessful) {
                    emit(Result.success(response.body()))
                } else {
                    emit(
                        Result.error(
                            getErrorMessage(response.errorBody()!!.charStream())?.message!!,
                            response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }

    /*
     * Repository that wraps API calls as flows. Each flow emits a success result
     * or an error result built from the response, and falls back to the error
     * string when the call throws.
     */

    suspend fun getNotifications(filter: Filter): Flow<Result<ArrayList<Notification>>> = flow {
        // Lists notifications matching filter; this flow has no flowOn.
        try {
            val response = apiInterface.notifications(filter)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * Loads one notification by id.
     */
    suspend fun getNotificationById(id: Int): Flow<Result<Notification>> = flow {
        try {
            val response = apiInterface.getNotificationById(id)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * Loads a notification through a separate push endpoint; it returns the same Notification type
     * as getNotificationById.
     */
    suspend fun getPushNotificationById(id: Int): Flow<Result<Notification>> = flow {
        try {
            val response = apiInterface.getPushNotificationById(id)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * Submits the survey and emits the SurveyResponse returned by the server.
     */
    suspend fun submitSurvey(survey: Survey): Flow<Result<SurveyResponse>> = flow {
        try {
            val response = apiInterface.submitSurvey(survey)
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }

    /**
     * Builds a CanvasText from text and canvasType, sends it, and emits the CanvasText that the
     * server returns.
     */
    suspend fun getCanvasText(text: String, canvasType: Int): Flow<Result<CanvasText>> = flow {
        try {
            val response = apiInterface.getFormatedCanvasText(CanvasText(text = text, canvasType = canvasType))
            if (response.isSuccessful) {
                emit(Result.success(response.body()))
            } else {
                emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.error(errorString, 600))
        }
    }


    //api call functions

    suspend fun checkSurvey(): Flow<Result<SurveyBonus>> {
        // On an exception this flow only prints the trace and completes without emitting, so the
        // collector receives no Result at all. closeSurvey and addSession behave the same way,
        // while answerSurvey emits the usual fallback.
        return flow{
            try {
                val response = apiInterface.checkSurvey()
                if(response.isSuccessful){
                    // Logs the SurveyBonus as JSON at error level before it is emitted.
                    Timber.e(Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                }else{
                    emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the list of answers and emits a Notification. Of the four survey and session calls at
     * the end, only this one emits errorString with 600 on an exception.
     */
    suspend fun answerSurvey(answers: ArrayList<SurveyBonusAnswer>): Flow<Result<Notification>> {
        return flow{
            try {
                val response = apiInterface.answerSurvey(answers)
                if(response.isSuccessful){
                    Timber.e(Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                }else{
                    emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                emit(Result.error(errorString, 600))
            }
        }
    }

    /**
     * Closes the survey with the given id. A thrown exception ends the flow with no emission.
     */
    suspend fun closeSurvey(surveyId: Int): Flow<Result<ResponseBody>> {
        return flow{
            try {
                val response = apiInterface.closeSurvey(surveyId)
                if(response.isSuccessful){
                    Timber.e(Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                }else{
                    emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Records a session from addSessionReq. As in checkSurvey, a thrown exception ends the flow
     * with no emission.
     */
    suspend fun addSession(addSessionReq: AddSessionRequest): Flow<Result<ResponseBody>> {
        return flow{
            try {
                val response = apiInterface.addSession(addSessionReq)
                if(response.isSuccessful){
                    Timber.e(Gson().toJson(response.body()))
                    emit(Result.success(response.body()))
                }else{
                    emit(Result.error(getErrorMessage(response.errorBody()!!.charStream())?.message!!, response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
