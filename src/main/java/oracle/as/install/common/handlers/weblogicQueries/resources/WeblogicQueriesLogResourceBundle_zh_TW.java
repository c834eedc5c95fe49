/*
 * Supplies the Traditional Chinese (Taiwan) log texts for the WebLogic queries handlers as a
 * class-based ResourceBundle. ResourceBundle.getBundle selects it for the zh_TW locale, and
 * ListResourceBundle indexes the static key/text table that getContents returns.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

public class WeblogicQueriesLogResourceBundle_zh_TW extends ListResourceBundle
{
  public WeblogicQueriesLogResourceBundle_zh_TW()
  {
  }

  protected Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its text, and {n} marks are filled by argument position.
   * PORT_NUMBER_NOT_SET_WARNING_MESSAGE therefore prints argument 1, the input, before argument 0,
   * the port kind.
   */
  public static final Object[][] contents =
    {
    { "LOG-ENTER-METHOD",
      "正在進入 {0}" },
    { "LOG-EXIT-METHOD",
      "正在結束 {0}" },
    { "LOG-FETCH-VALUE",
      "正在擷取 {0} 的值" },
    { "LOG-VALUE-OBTAINED",
      "{0} 的輸入值" },
    { "LOG-CONNECTING-MAS",
      "正在嘗試連線 MAS" },
    { "LOG-MAS-CONNECTION-NOT-OBTAINED",
      "無法連線 MAS 伺服器 " },
    { "LOG-MAS-CONNECTION-OBTAINED",
      "已取得 MAS 連線" },
    { "LOG-MBEAN-METHOD-INVOKED",
      "正在呼叫方法 {0}" },
    { "LOG-COMPONENT-TYPE--NULL",
      "元件類型為空值. 正在取得執行處理區中的所有元件." },
    { "LOG-SCHEMA-TYPE-NULL",
      "綱要類型為空值. 正在取得執行處理區中的所有綱要." },
    { "LOG-OUTPUT-OBTAINED",
      "{0} 的計算值為 {1}" },
    { "LOG-DEFAULT-VALUE-NULL",
      "預設的 {0} 為空值. 使用 {1} 當作值." },
    { "PORT_NUMBER_NOT_SET",
      "isPortInfoRequired 設為 false. 找不到連接埠號碼." },
    { "PORT_NUMBER_NOT_SET_WARNING_MESSAGE",
      "警告: 在輸入 {1} 中找不到 {0} 連接埠號碼. 請使用 hostname:instancename:componentname:port 格式輸入值." },
    { "PATCH-ID",
         "修正程式 ID" }
    };

}
