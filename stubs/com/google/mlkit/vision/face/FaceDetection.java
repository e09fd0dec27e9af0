package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the on-device face detector (its model can't be had here): it finds no faces, so
 * smart masking masks no faces.
 */
public final class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector();
    }

    public static final class FaceDetector {
        public Task<List<Face>> process(InputImage image) {
            return Tasks.forResult(Collections.<Face>emptyList());
        }

        public void close() {
        }
    }

    public static final class Face {
        private final Rect boundingBox;

        public Face(Rect boundingBox) {
            this.boundingBox = boundingBox;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
