/*
 * Wraps a call outcome, either SUCCESS with optional data or ERROR with a message, a code and an
 * optional field, built through the companion factories.
 */
package net.fenverel.fenverel.data

data class Result<out T> constructor(val status: Status, val data: T?, val message: String?, val code: Int?, val field:String? =null) {
    enum class Status {
        SUCCESS,
        ERROR
    }

    companion object {

        fun <T> success(data: T?): Result<T> {
            return Result(Status.SUCCESS, data, null, null)
        }

        fun <T> error(message: String, code: Int, field: String?=null): Result<T> {
            return Result(Status.ERROR, null, message, code, field)
        }
    }

    /**
     * The field value is left out of this text.
     */
    override fun toString(): String {
        return "Result(status=$status, data=$data, message=$message, code=$code)"
    }
}
