/*
 * Holds the shop ID, public key and key hash used to build a token client, with equality and
 * hashing over all three fields.
 */
package payment.gmo

class GmoParams(
    val shopId: String,
    val publicKey: String,
    val keyHash: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmoParams) return false
        if (shopId != other.shopId) return false
        if (publicKey != other.publicKey) return false
        if (keyHash != other.keyHash) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from a fixed seed, then for each field in declaration order adds its hash and
        // multiplies by 31, so equal params always give equal hashes.
        var hashCode = 1677316114
        hashCode = (hashCode + shopId.hashCode()) * 31
        hashCode = (hashCode + publicKey.hashCode()) * 31
        hashCode = (hashCode + keyHash.hashCode()) * 31
        // The debug flag is always false.
        return hashCode + false.hashCode()
    }

    override fun toString(): String {
        // Masks the public key as "[ PROTECTED ]" but prints shopId and keyHash as they are,
        // together with the fixed endpoint.
        return "${this::class.simpleName}(" +
                "endpoint=https://p01.mul-pay.jp/, " +
                "shopId=${shopId}, " +
                "publicKey=[ PROTECTED ], " +
                "keyHash=${keyHash}, " +
                "debug=false" +
                ")"
    }

}
