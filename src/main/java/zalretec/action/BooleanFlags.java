/*
 * Holds two Boolean flags, both starting as false, which callers set and, for the active flag,
 * read back.
 */
package zalretec.action;

public class BooleanFlags{

        private Boolean primaryFlag = Boolean.FALSE;
        private Boolean activeFlag = Boolean.FALSE;

        public Boolean getActiveFlag(){
            return activeFlag;
        }

        public void setActiveFlag(Boolean flag) {
            activeFlag = flag;
        }

        public void setPrimaryFlag(Boolean flag) {
            primaryFlag =flag;
        }
}
