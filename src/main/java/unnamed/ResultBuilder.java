/*
 * Builds Result objects through chained setters. Each setter stores one field and returns the same
 * builder, and build copies the current fields into a ResultImpl. When no values were set, build
 * supplies a ValueSet from ValueSetProvider.create().build().
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {
    public boolean success;
    public int code;
    public String message;
    public ValueSet values;

    public ResultBuilder() {
        // The defaults describe a failure: success is false and code is -1 until the setters
        // change them.
        this.success = false;
        this.code = -1;
        this.message = null;
        this.values = null;
    }

    public static final ResultBuilder newBuilder() {
        return new ResultBuilder();
    }

    public Result build() {
        // Reads the fields at call time, so later setter calls on the same builder do not alter
        // results already built, and one builder can produce several results.
        return new ResultImpl(this.success, this.code, this.message, this.values == null ? ValueSetProvider.create().build() : this.values);
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Holds the four values in final fields and returns them unchanged from the Result accessors.
     * The ValueSet reference is stored as given, not duplicated.
     */
    public static final class ResultImpl implements Result {
        public final boolean success;
        public final int resultCode;
        public final String messageText;
        public final ValueSet resultValues;

        public ResultImpl(boolean success, int resultCode, String messageText, ValueSet resultValues) {
            this.success = success;
            this.resultCode = resultCode;
            this.messageText = messageText;
            this.resultValues = resultValues;
        }

        @Override
        public boolean isSuccess() {
            return this.success;
        }

        @Override
        public int code() {
            return this.resultCode;
        }

        @Override
        public String message() {
            return this.messageText;
        }

        @Override
        public ValueSet values() {
            return this.resultValues;
        }
    }
}
