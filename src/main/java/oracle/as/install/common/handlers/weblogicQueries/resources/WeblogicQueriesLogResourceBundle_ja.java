/*
 * Supplies Japanese messages for the log keys, used when getBundle is asked for a
 * Japanese-language locale. Missing keys fall back to the base bundle.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

public class WeblogicQueriesLogResourceBundle_ja extends ListResourceBundle {
    /**
     * Hands back the static table. ListResourceBundle builds its lookup from it lazily and then
     * reuses that map.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Japanese word order places {1} before {0} in the port warning, but the indices still name
     * the same arguments as in the base text.
     */
    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "メソッド{0}の入力中"},
            {"LOG-EXIT-METHOD", "メソッド{0}の停止中"},
            {"LOG-FETCH-VALUE", "{0}の値のフェッチ中"},
            {"LOG-VALUE-OBTAINED", "入力{0}の値"},
            {"LOG-CONNECTING-MAS", "MASへの接続を試みています"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "MASサーバーに接続できませんでした "},
            {"LOG-MAS-CONNECTION-OBTAINED", "MASへの接続が取得されました"},
            {"LOG-MBEAN-METHOD-INVOKED", "メソッド{0}の起動中"},
            {"LOG-COMPONENT-TYPE--NULL", "コンポーネント・タイプがNULLです。ファーム内のすべてのコンポーネントを取得します"},
            {"LOG-SCHEMA-TYPE-NULL", "スキーマ・タイプがNULLです。ファーム内のすべてのスキーマを取得します"},
            {"LOG-OUTPUT-OBTAINED", "{0}の計算された値は{1}です"},
            {"LOG-DEFAULT-VALUE-NULL", "デフォルトの{0}はNULLです。値は{1}とみなされます"},
            {"PORT_NUMBER_NOT_SET", "isPortInfoRequiredがfalseに設定されています。ポート番号が見つかりませんでした"},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "警告: 入力{1}に{0}ポート番号が見つかりません。hostname:instancename:componentname:portという形式で値を入力してください"},
            {"PATCH-ID", "パッチID"},
    };
}
