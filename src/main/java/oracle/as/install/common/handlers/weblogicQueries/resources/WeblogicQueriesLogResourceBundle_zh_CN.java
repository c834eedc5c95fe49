/*
 * Provides Simplified Chinese log messages, chosen by getBundle for a zh_CN locale, with any key
 * absent here taken from the base bundle.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * The language and country suffix _zh_CN must match the requested locale for this class to be a
 * lookup candidate.
 */
public class WeblogicQueriesLogResourceBundle_zh_CN extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Every row keeps its base key and its {0} and {1} indices, with {1} placed before {0} in the
     * port warning.
     */
    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "输入方法 {0}"},
            {"LOG-EXIT-METHOD", "退出方法 {0}"},
            {"LOG-FETCH-VALUE", "提取 {0} 的值"},
            {"LOG-VALUE-OBTAINED", "输入 {0} 的值"},
            {"LOG-CONNECTING-MAS", "尝试连接到 MAS"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "无法连接到 MAS 服务器"},
            {"LOG-MAS-CONNECTION-OBTAINED", "已获取到 MAS 的连接"},
            {"LOG-MBEAN-METHOD-INVOKED", "调用方法 {0}"},
            {"LOG-COMPONENT-TYPE--NULL", "组件类型为空值。获取场中的所有组件"},
            {"LOG-SCHEMA-TYPE-NULL", "方案类型为空值。获取场中的所有方案"},
            {"LOG-OUTPUT-OBTAINED", "{0} 的计算值为 {1}"},
            {"LOG-DEFAULT-VALUE-NULL", "默认 {0} 为空值。将值视为 {1}"},
            {"PORT_NUMBER_NOT_SET", "isPortInfoRequired 设置为“假”。找不到端口号"},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "警告: 在输入 {1} 中找不到 {0} 端口号。请按格式 hostname:instancename:componentname:port 输入值"},
            {"PATCH-ID", "补丁程序 ID"},
    };
}
