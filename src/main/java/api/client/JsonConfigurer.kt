package api.client

import vn.d_2

/**
 * Every builder passed in gets both flags set to true.
 */
internal object JsonConfigurer : (d_2) -> Unit {
    override fun invoke(builder: d_2) {
        builder.f(true)
        builder.g(true)
    }
}
