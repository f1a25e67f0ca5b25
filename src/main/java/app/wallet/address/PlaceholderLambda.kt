/*
 * A function object that ignores its argument and always returns null.
 */
package app.wallet.address

class PlaceholderLambda(val kind:Int):(Any?)->Any?{
    override fun invoke(p1:Any?):Any?=null
    companion object{val nullHandlerA=PlaceholderLambda(0); val nullHandlerB=PlaceholderLambda(1)}
}
