/*
 * Wraps an API reply; isFailed counts any nonzero code as failure, whatever the success flag says.
 */
package top.brarinia.jishi.network.response

data class BaseResponse<out T>(val result:T,val code:Int,val message:String,val success:Boolean){
    fun isFailed()=code!=0
}
