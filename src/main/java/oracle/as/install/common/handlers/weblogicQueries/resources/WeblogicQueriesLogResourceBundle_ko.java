/*
 * Holds Korean log messages under the same keys, chosen for Korean-language locales by getBundle,
 * which falls back to the base bundle for any key absent here.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * The _ko suffix on the class name is what lets getBundle match it to the Korean locale.
 */
public class WeblogicQueriesLogResourceBundle_ko extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Korean word order puts {0} before a particle, as in {0}의. Keys and placeholder indices stay
     * identical to the base entries.
     */
    public static final Object[][] contents = {
            {"LOG-ENTER-METHOD", "{0} 메소드 시작 중"},
            {"LOG-EXIT-METHOD", "{0} 메소드 종료 중"},
            {"LOG-FETCH-VALUE", "{0}의 값을 인출하는 중"},
            {"LOG-VALUE-OBTAINED", "{0} 입력의 값"},
            {"LOG-CONNECTING-MAS", "MAS에 접속하려고 시도하는 중"},
            {"LOG-MAS-CONNECTION-NOT-OBTAINED", "MAS 서버에 접속할 수 없습니다."},
            {"LOG-MAS-CONNECTION-OBTAINED", "MAS에 대한 접속을 가져왔습니다."},
            {"LOG-MBEAN-METHOD-INVOKED", "{0} 메소드 호출 중"},
            {"LOG-COMPONENT-TYPE--NULL", "구성 요소 유형이 널입니다. 팜의 모든 구성 요소를 가져오는 중"},
            {"LOG-SCHEMA-TYPE-NULL", "스키마 유형이 널입니다. 팜의 모든 스키마를 가져오는 중"},
            {"LOG-OUTPUT-OBTAINED", "{0}의 계산된 값은 {1}입니다."},
            {"LOG-DEFAULT-VALUE-NULL", "기본 {0}이(가) 널입니다. 값을 {1}(으)로 사용합니다."},
            {"PORT_NUMBER_NOT_SET", "isPortInfoRequired가 false로 설정되었습니다. 포트 번호를 찾을 수 없습니다."},
            {"PORT_NUMBER_NOT_SET_WARNING_MESSAGE", "경고: {0} 포트 번호를 {1} 입력에서 찾을 수 없습니다. hostname:instancename:componentname:port 형식으로 값을 입력하십시오."},
            {"PATCH-ID", "패치 ID"},
    };
}
