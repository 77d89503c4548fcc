/*
 * Maps the three-digit result codes of a card tokenization service to constants, each paired with
 * a Japanese description. Code 000 means success. The 1xx codes report card number, expiry,
 * security code, holder name, token count, shop ID, key hash and decryption errors. The 5xx codes
 * report bad token request parameters, and the 9xx codes report errors inside the service. A
 * companion object is created when the class loads.
 */
package payment.gmo;

import animation.CommonHelpers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public enum PaymentErrorCode {
    /**
     * This is the only success code; every other constant describes a failure.
     */
    OK("000", "トークン取得正常終了"),
    CARD_NUMBER_ERROR("100", "カード番号必須チェックエラー"),
    CARD_NUMBER_ILLEGAL_CHARACTER("101", "カード番号フォーマットエラー(数字以外を含む)"),
    CARD_NUMBER_ILLEGAL_LENGTH("102", "カード番号フォーマットエラー(10-16 桁の範囲外)"),
    EXPIRE_ERROR("110", "有効期限必須チェックエラー"),
    EXPIRE_ILLEGAL_CHARACTER("111", "有効期限フォーマットエラー(数字以外を含む)"),
    EXPIRE_ILLEGAL_LENGTH("112", "有効期限フォーマットエラー(6 又は 4 桁以外)"),
    EXPIRE_ILLEGAL_MONTH("113", "有効期限フォーマットエラー(月が 13 以上)"),
    SECURITY_CODE_ILLEGAL_CHARACTER("121", "セキュリティコードフォーマットエラー(数字以外を含む)"),
    SECURITY_CODE_ILLEGAL_LENGTH("122", "セキュリティコード桁数エラー"),
    HOLDER_NAME_ILLEGAL_CHARACTER("131", "名義人フォーマットエラー(半角英数字、一部の記号以外を含む)"),
    HOLDER_NAME_ILLEGAL_LENGTH("132", "名義人フォーマットエラー(51 桁以上)"),
    TOKEN_NUMBER_ILLEGAL_CHARACTER("141", "発行数フォーマットエラー(数字以外を含む)"),
    TOKEN_NUMBER_ILLEGAL_NUMBER("142", "発行数フォーマットエラー(1-10 の範囲外)"),
    CARD_INFO_ERROR("150", "カード情報を暗号化した情報必須チェックエラー"),
    SHOP_ID_ERROR("160", "ショップ ID 必須チェックエラー"),
    SHOP_ID_ILLEGAL_LENGTH("161", "ショップ ID フォーマットエラー(14 桁以上)"),
    SHOP_ID_ILLEGAL_CHARACTER("162", "ショップ ID フォーマットエラー(半角英数字以外)"),
    KEY_HASH_ERROR("170", "公開鍵ハッシュ値必須チェックエラー"),
    SHOP_ID_OR_KEY_HASH_NOT_EXIST("180", "ショップ ID または公開鍵ハッシュ値がマスターに存在しない"),
    DECRYPT_ERROR("190", "カード情報(Encrypted)が復号できない"),
    DECRYPT_ILLEGAL_FORMAT("191", "カード情報(Encrypted)復号化後フォーマットエラー"),
    /**
     * From here on the codes concern the token request parameters rather than the card fields
     * themselves.
     */
    TOKEN_PARAM_EMPTY_ID("501", "トークン用パラメータ(id)が送信されていない"),
    TOKEN_PARAM_ID_NOT_EXIST("502", "トークン用パラメータ(id)がマスターに存在しない"),
    TOKEN_PARAM_CARD_INFO_NOT_EXIST("511", "トークン用パラメータ(cardInfo)が送信されていない"),
    TOKEN_PARAM_CARD_INFO_DECRYPT_ERROR("512", "トークン用パラメータ(cardInfo)が復号できない"),
    TOKEN_PARAM_KEY_NOT_EXIST("521", "トークン用パラメータ(key)が送信されていない"),
    TOKEN_PARAM_KEY_DECRYPT_ERROR("522", "トークン用パラメータ(key)が復号できない"),
    TOKEN_PARAM_CALLBACK_NOT_EXIST("531", "トークン用パラメータ(callBack)が送信されていない"),
    TOKEN_PARAM_HASH_NOT_EXIST("541", "トークン用パラメータ(hash)が存在しない"),
    TOKEN_PARAM_APIKEY_NOT_EXIST("551", "トークン用 apikey が存在しない ID"),
    TOKEN_PARAM_APIKEY_ILLEGAL("552", "トークン用 apikey が有効ではない"),
    /**
     * The last two codes report a system error and an overload inside the payment service, not bad
     * input.
     */
    GMO_SYSTEM_ERROR("901", "マルチペイメント内部のシステムエラー"),
    GMO_SYSTEM_SLOW("902", "処理が混み合っている");

    private static final EnumEntries ENTRIES;

    @NotNull
    public static final PaymentErrorCodeCompanion Companion;
    /**
     * Kept as a string so that leading zeros survive, as in 000 for OK.
     */
    @NotNull
    private final String code;
    @NotNull
    private final String description;

    public final java.lang.String getCode() {
        return this.code;
    }

    public final java.lang.String getDescription() {
        return this.description;
    }

    @Override
    public final java.lang.String toString() {
        // Joins the class name found by reflection with the code and description, then closes the
        // parenthesis. For CARD_NUMBER_ERROR this gives the class name followed by (code=100,
        // description=カード番号必須チェックエラー).
        return CommonHelpers.buildFiveStrings(Reflection.a(PaymentErrorCode.class).h(), "(code=", this.code, ", description=", this.description).append(")").toString();
    }

    private PaymentErrorCode(String code, String description) {
        this.code = code;
        this.description = description;
    }

    static {
        // The companion is assigned before the entries list, and both run after all constants
        // exist.
        Companion = new PaymentErrorCodeCompanion();
        ENTRIES = EnumEntriesKt.a(values());
    }
}
