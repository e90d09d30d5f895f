/*
 * Enqueues a Retrofit call and turns its outcome into one ResponseResult delivered to then, with
 * CommonProvider deciding which error a failure becomes. The call runs asynchronously, and each of
 * its branches invokes then exactly once, from either onResponse or onFailure.
 */
package no.mellalin.app.payment.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkExecutor {
    companion object {
        fun <T> executeAsync(call: Call<T>, then: (ResponseResult<T>) -> Unit) {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Prints the code and body to standard output for every response, successful
                    // or not.
                    println("Status code: ${response.code()} : ${response.body()}")
                    if (response.isSuccessful) {
                        // Retrofit counts 200 to 299 as successful, but a 204 carries no body, so
                        // it is passed on as a Failure holding Error.NoContent.
                        if (response.code() == 204) {
                            then.invoke(
                                ResponseResult.Failure(
                                    CommonProvider.handleErrorResponse(
                                        response
                                    )
                                )
                            )
                            return
                        }
                        // A 2xx response whose body is null yields NetworkError.CannotParse
                        // instead of Success.
                        handleResponse(response)?.let {
                            then.invoke(ResponseResult.Success(it))
                        } ?: run {
                            then.invoke(ResponseResult.Failure(NetworkError.CannotParse))
                        }
                    } else {
                        println("Got here sending back")
                        then.invoke(ResponseResult.Failure(CommonProvider.handleErrorResponse(response)))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    println("Failed: ${t.message}")
                    // Errors thrown while sending the request or converting the body land here; an
                    // UnknownHostException becomes NoInternet, and anything else becomes Unknown.
                    then.invoke(ResponseResult.Failure(CommonProvider.handleFailure(t)))
                }
            })
        }

        fun <T> handleResponse(response: Response<T>): T? {
            return response.body()
        }
    }
}
